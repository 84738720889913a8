/*
 * Produces a new DigitalReceiptLoader per get() call, built around the DigitalReceiptPdfUseCase
 * that the injected provider returns when get() runs.
 */
package app.billing.payment;

import app.di.bindings.DigitalReceiptPdfUseCase;
import javax.inject.Provider;
public final class EventsPresenterFactory implements Provider {
  public final Provider<DigitalReceiptPdfUseCase> digitalReceiptPdfRepositoryProvider;

  public EventsPresenterFactory(
      Provider<DigitalReceiptPdfUseCase> digitalReceiptPdfRepositoryProvider) {
    this.digitalReceiptPdfRepositoryProvider = digitalReceiptPdfRepositoryProvider;
  }

  @Override
  public Object get() {
    return new DigitalReceiptLoader(digitalReceiptPdfRepositoryProvider.get());
  }
}
