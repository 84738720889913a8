/*
 * Builds a new UpdateNotificationPreferenceUseCase on every get() call from the CustomerRepository
 * its provider returns then; the Object result needs a cast.
 */
package app.inject.factories.payments;

import app.cms.api.CustomerRepository;

public final class PaymentHistoryFactory implements javax.inject.Provider {
  public final javax.inject.Provider<CustomerRepository> provider;

  public PaymentHistoryFactory(javax.inject.Provider<CustomerRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    CustomerRepository store = provider.get();
    return new UpdateNotificationPreferenceUseCase(store);
  }
}
