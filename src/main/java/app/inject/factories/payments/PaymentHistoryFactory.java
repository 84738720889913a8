package app.inject.factories.payments;

import app.cms.api.CustomerRepository;

/**
 * Each get() returns a new UpdateNotificationPreferenceUseCase built on the CustomerRepository
 * from provider.
 */
public final class PaymentHistoryFactory implements m0.a.a {
  public final m0.a.a<CustomerRepository> provider;

  public PaymentHistoryFactory(m0.a.a<CustomerRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    CustomerRepository store = provider.get();
    return new UpdateNotificationPreferenceUseCase(store);
  }
}
