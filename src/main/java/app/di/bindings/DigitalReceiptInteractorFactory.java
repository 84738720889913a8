package app.di.bindings;

import app.billing.BillingRepository;

/**
 * Each get() returns a new DigitalReceiptInteractor built from the BillingRepository source yields
 * then.
 */
public final class DigitalReceiptInteractorFactory implements m0.a.a {
  public final m0.a.a<BillingRepository> source;

  public DigitalReceiptInteractorFactory(m0.a.a<BillingRepository> source) {
    this.source = source;
  }

  @Override
  public Object get() {
    DigitalReceiptInteractor instance = new DigitalReceiptInteractor(this.source.get());
    return instance;
  }
}
