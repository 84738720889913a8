/*
 * Returns a new TaxInvoicePdfUseCase on every get(), built from the BillingRepository source
 * yields at that call; no caching.
 */
package app.di.bindings;

import app.billing.BillingRepository;

public final class TaxInvoicePdfUseCaseFactory implements javax.inject.Provider {
  public final javax.inject.Provider<BillingRepository> source;

  public TaxInvoicePdfUseCaseFactory(javax.inject.Provider<BillingRepository> source) {
    this.source = source;
  }

  @Override
  public Object get() {
    TaxInvoicePdfUseCase instance = new TaxInvoicePdfUseCase(this.source.get());
    return instance;
  }
}
