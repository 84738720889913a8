/*
 * Creates a new ClientTokenLoader per get() call. Its only dependency, a
 * DeletePaymentMethodInteractor, is taken from the injected provider each time.
 */
package app.billing.payment;

import app.di.bindings.DeletePaymentMethodInteractor;
import javax.inject.Provider;
public final class EventsSelectionFactory implements Provider {
  public final Provider<DeletePaymentMethodInteractor> clientTokenInteractorProvider;

  public EventsSelectionFactory(
      Provider<DeletePaymentMethodInteractor> clientTokenInteractorProvider) {
    this.clientTokenInteractorProvider = clientTokenInteractorProvider;
  }

  @Override
  public Object get() {
    return new ClientTokenLoader(clientTokenInteractorProvider.get());
  }
}
