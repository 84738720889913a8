package app.billing.payment;

import app.di.bindings.DeletePaymentMethodInteractor;
import m0.a.a;

public final class EventsSelectionFactory implements a {
  public final a<DeletePaymentMethodInteractor> clientTokenInteractorProvider;

  public EventsSelectionFactory(
      a<DeletePaymentMethodInteractor> clientTokenInteractorProvider) {
    this.clientTokenInteractorProvider = clientTokenInteractorProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new ClientTokenLoader around the DeletePaymentMethodInteractor that the
    // provider returns.
    return new ClientTokenLoader(clientTokenInteractorProvider.get());
  }
}
