/*
 * Builds a new UpdatePaymentMethodLoader on every get() call. It uses the
 * UpdatePaymentMethodUseCase resolved from the injected provider at that moment.
 */
package app.billing.payment;

import app.di.bindings.UpdatePaymentMethodUseCase;
import javax.inject.Provider;
public final class EventsRepositoryFactory implements Provider {
  public final Provider<UpdatePaymentMethodUseCase> updatePaymentMethodRepositoryProvider;

  public EventsRepositoryFactory(
      Provider<UpdatePaymentMethodUseCase> updatePaymentMethodRepositoryProvider) {
    this.updatePaymentMethodRepositoryProvider = updatePaymentMethodRepositoryProvider;
  }

  @Override
  public Object get() {
    return new UpdatePaymentMethodLoader(updatePaymentMethodRepositoryProvider.get());
  }
}
