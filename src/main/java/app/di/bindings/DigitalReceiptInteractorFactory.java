/*
 * Returns a new DigitalReceiptInteractor on every get(), wrapping the BillingRepository that
 * source supplies at that call; no caching.
 */
package app.di.bindings;

import app.billing.BillingRepository;

public final class DigitalReceiptInteractorFactory implements javax.inject.Provider {
  public final javax.inject.Provider<BillingRepository> source;

  public DigitalReceiptInteractorFactory(javax.inject.Provider<BillingRepository> source) {
    this.source = source;
  }

  @Override
  public Object get() {
    DigitalReceiptInteractor instance = new DigitalReceiptInteractor(this.source.get());
    return instance;
  }
}
