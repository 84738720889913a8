package app.di.bindings;

import app.billing.BillingRepository;

/**
 * Each get() returns a new DigitalReceiptPdfUseCase built from the BillingRepository source yields
 * then.
 */
public final class DigitalReceiptPdfUseCaseFactory implements m0.a.a {
  public final m0.a.a<BillingRepository> source;

  public DigitalReceiptPdfUseCaseFactory(m0.a.a<BillingRepository> source) {
    this.source = source;
  }

  @Override
  public Object get() {
    DigitalReceiptPdfUseCase instance = new DigitalReceiptPdfUseCase(this.source.get());
    return instance;
  }
}
