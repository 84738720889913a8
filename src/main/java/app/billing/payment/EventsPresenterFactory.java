package app.billing.payment;

import app.di.bindings.DigitalReceiptPdfUseCase;
import m0.a.a;

public final class EventsPresenterFactory implements a {
  public final a<DigitalReceiptPdfUseCase> digitalReceiptPdfRepositoryProvider;

  public EventsPresenterFactory(
      a<DigitalReceiptPdfUseCase> digitalReceiptPdfRepositoryProvider) {
    this.digitalReceiptPdfRepositoryProvider = digitalReceiptPdfRepositoryProvider;
  }

  @Override
  public Object get() {
    // Wraps the DigitalReceiptPdfUseCase from the provider in a fresh DigitalReceiptLoader;
    // nothing is cached between calls.
    return new DigitalReceiptLoader(digitalReceiptPdfRepositoryProvider.get());
  }
}
