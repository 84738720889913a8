package app.billing.payment;

import app.di.bindings.UpdatePaymentMethodUseCase;
import m0.a.a;

public final class EventsRepositoryFactory implements a {
  public final a<UpdatePaymentMethodUseCase> updatePaymentMethodRepositoryProvider;

  public EventsRepositoryFactory(
      a<UpdatePaymentMethodUseCase> updatePaymentMethodRepositoryProvider) {
    this.updatePaymentMethodRepositoryProvider = updatePaymentMethodRepositoryProvider;
  }

  @Override
  public Object get() {
    // Builds a new loader per call; the provider is asked each time, not once at construction.
    return new UpdatePaymentMethodLoader(updatePaymentMethodRepositoryProvider.get());
  }
}
