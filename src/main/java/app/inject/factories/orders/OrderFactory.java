package app.inject.factories.orders;

import app.cms.api.CustomerRepository;

/**
 * Every get() call builds a new CustomerFlagUseCase on the CustomerRepository from provider.
 */
public final class OrderFactory implements m0.a.a {
  public final m0.a.a<CustomerRepository> provider;

  public OrderFactory(m0.a.a<CustomerRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    CustomerRepository store = provider.get();
    return new CustomerFlagUseCase(store);
  }
}
