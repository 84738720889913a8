package app.inject.factories.profile;

import app.cms.api.CustomerRepository;

/**
 * Each get() builds a new EncryptParamsUseCase around the CustomerRepository from provider.
 */
public final class ProfileFactory implements m0.a.a {
  public final m0.a.a<CustomerRepository> provider;

  public ProfileFactory(m0.a.a<CustomerRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    CustomerRepository store = provider.get();
    return new EncryptParamsUseCase(store);
  }
}
