/*
 * Creates a new DeletePaymentLoader on each get() call with the DeletePaymentMethodUseCase from
 * the injected provider. The provider is queried on every call, not once at construction.
 */
package app.billing.payment;

import app.di.bindings.DeletePaymentMethodUseCase;
import javax.inject.Provider;
public final class EventsMapperFactory implements Provider {
  public final Provider<DeletePaymentMethodUseCase> deletePaymentMethodRepositoryProvider;

  public EventsMapperFactory(
      Provider<DeletePaymentMethodUseCase> deletePaymentMethodRepositoryProvider) {
    this.deletePaymentMethodRepositoryProvider = deletePaymentMethodRepositoryProvider;
  }

  @Override
  public Object get() {
    return new DeletePaymentLoader(deletePaymentMethodRepositoryProvider.get());
  }
}
