/*
 * Creates a new BillsPagerViewModel per get() call, with no dependencies.
 */
package app.billing.payment;

import javax.inject.Provider;
public final class PaymentViewModelFactory implements Provider {
  @Override
  public Object get() {
    return new BillsPagerViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Shared stateless instance, created on first access to this holder.
     */
    public static final PaymentViewModelFactory INSTANCE = new PaymentViewModelFactory();
  }
}
