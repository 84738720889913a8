/*
 * Returns a new DeletePaymentMethodInteractor on every get(), built from the BillingRepository the
 * source provider yields at that call; nothing is cached.
 */
package app.di.bindings;

import app.billing.BillingRepository;

public final class DeletePaymentMethodInteractorFactory implements javax.inject.Provider {
  public final javax.inject.Provider<BillingRepository> source;

  public DeletePaymentMethodInteractorFactory(javax.inject.Provider<BillingRepository> source) {
    this.source = source;
  }

  @Override
  public Object get() {
    DeletePaymentMethodInteractor instance = new DeletePaymentMethodInteractor(this.source.get());
    return instance;
  }
}
