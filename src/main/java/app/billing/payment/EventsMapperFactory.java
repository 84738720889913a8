package app.billing.payment;

import app.di.bindings.DeletePaymentMethodUseCase;
import m0.a.a;

public final class EventsMapperFactory implements a {
  public final a<DeletePaymentMethodUseCase> deletePaymentMethodRepositoryProvider;

  public EventsMapperFactory(
      a<DeletePaymentMethodUseCase> deletePaymentMethodRepositoryProvider) {
    this.deletePaymentMethodRepositoryProvider = deletePaymentMethodRepositoryProvider;
  }

  @Override
  public Object get() {
    // Wraps the DeletePaymentMethodUseCase from the provider in a new DeletePaymentLoader on every
    // call.
    return new DeletePaymentLoader(deletePaymentMethodRepositoryProvider.get());
  }
}
