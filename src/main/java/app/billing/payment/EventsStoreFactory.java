package app.billing.payment;

import app.di.bindings.TaxInvoicePdfUseCase;
import m0.a.a;

public final class EventsStoreFactory implements a {
  public final a<TaxInvoicePdfUseCase> taxInvoicePdfRepositoryProvider;

  public EventsStoreFactory(a<TaxInvoicePdfUseCase> taxInvoicePdfRepositoryProvider) {
    this.taxInvoicePdfRepositoryProvider = taxInvoicePdfRepositoryProvider;
  }

  @Override
  public Object get() {
    // The dependency is resolved on each call rather than in the constructor.
    return new TaxInvoiceDownloader(taxInvoicePdfRepositoryProvider.get());
  }
}
