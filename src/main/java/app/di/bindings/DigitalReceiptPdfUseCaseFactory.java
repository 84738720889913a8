/*
 * Each get() creates a fresh DigitalReceiptPdfUseCase from the BillingRepository that source
 * yields at that call; nothing is kept.
 */
package app.di.bindings;

import app.billing.BillingRepository;

public final class DigitalReceiptPdfUseCaseFactory implements javax.inject.Provider {
  public final javax.inject.Provider<BillingRepository> source;

  public DigitalReceiptPdfUseCaseFactory(javax.inject.Provider<BillingRepository> source) {
    this.source = source;
  }

  @Override
  public Object get() {
    DigitalReceiptPdfUseCase instance = new DigitalReceiptPdfUseCase(this.source.get());
    return instance;
  }
}
