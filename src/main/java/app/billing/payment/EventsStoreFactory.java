/*
 * Returns a new TaxInvoiceDownloader on each get() call, constructed with the TaxInvoicePdfUseCase
 * that the injected provider yields at call time.
 */
package app.billing.payment;

import app.di.bindings.TaxInvoicePdfUseCase;
import javax.inject.Provider;
public final class EventsStoreFactory implements Provider {
  public final Provider<TaxInvoicePdfUseCase> taxInvoicePdfRepositoryProvider;

  public EventsStoreFactory(Provider<TaxInvoicePdfUseCase> taxInvoicePdfRepositoryProvider) {
    this.taxInvoicePdfRepositoryProvider = taxInvoicePdfRepositoryProvider;
  }

  @Override
  public Object get() {
    return new TaxInvoiceDownloader(taxInvoicePdfRepositoryProvider.get());
  }
}
