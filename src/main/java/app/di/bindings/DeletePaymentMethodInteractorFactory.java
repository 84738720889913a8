package app.di.bindings;

import app.billing.BillingRepository;

/**
 * Each get() returns a new DeletePaymentMethodInteractor built from the BillingRepository source
 * yields at that call.
 */
public final class DeletePaymentMethodInteractorFactory implements m0.a.a {
  public final m0.a.a<BillingRepository> source;

  public DeletePaymentMethodInteractorFactory(m0.a.a<BillingRepository> source) {
    this.source = source;
  }

  @Override
  public Object get() {
    DeletePaymentMethodInteractor instance = new DeletePaymentMethodInteractor(this.source.get());
    return instance;
  }
}
