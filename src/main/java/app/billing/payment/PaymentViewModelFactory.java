package app.billing.payment;

import m0.a.a;

public final class PaymentViewModelFactory implements a {
  @Override
  public Object get() {
    return new PaymentViewModel();
  }

  /**
   * Created on first access to this holder; the factory holds no state.
   */
  public static final class InstanceHolder {
    public static final PaymentViewModelFactory INSTANCE = new PaymentViewModelFactory();
  }
}
