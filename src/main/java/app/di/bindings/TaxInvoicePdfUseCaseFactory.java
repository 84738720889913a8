package app.di.bindings;

import app.billing.BillingRepository;

/**
 * Each get() returns a new TaxInvoicePdfUseCase built from the BillingRepository source yields
 * then.
 */
public final class TaxInvoicePdfUseCaseFactory implements m0.a.a {
  public final m0.a.a<BillingRepository> source;

  public TaxInvoicePdfUseCaseFactory(m0.a.a<BillingRepository> source) {
    this.source = source;
  }

  @Override
  public Object get() {
    TaxInvoicePdfUseCase instance = new TaxInvoicePdfUseCase(this.source.get());
    return instance;
  }
}
