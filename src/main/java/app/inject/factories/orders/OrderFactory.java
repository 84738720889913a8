/*
 * Builds a new CustomerFlagUseCase on every get() call from the CustomerRepository its provider
 * returns then, and hands it back as Object.
 */
package app.inject.factories.orders;

import app.cms.api.CustomerRepository;

public final class OrderFactory implements javax.inject.Provider {
  public final javax.inject.Provider<CustomerRepository> provider;

  public OrderFactory(javax.inject.Provider<CustomerRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    CustomerRepository store = provider.get();
    return new CustomerFlagUseCase(store);
  }
}
