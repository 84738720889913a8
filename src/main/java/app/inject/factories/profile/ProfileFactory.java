/*
 * Returns a new EncryptParamsUseCase per get() call, built from the CustomerRepository fetched
 * from the stored provider at call time.
 */
package app.inject.factories.profile;

import app.cms.api.CustomerRepository;

public final class ProfileFactory implements javax.inject.Provider {
  public final javax.inject.Provider<CustomerRepository> provider;

  public ProfileFactory(javax.inject.Provider<CustomerRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    CustomerRepository store = provider.get();
    return new EncryptParamsUseCase(store);
  }
}
