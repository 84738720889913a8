package app.inject.factories.profile;

import app.cms.api.CustomerRepository;

/**
 * Each get() builds a new RequestWebTokenUseCase from the CustomerRepository that provider
 * returns.
 */
public final class ProfileEditorFactory implements m0.a.a {
  public final m0.a.a<CustomerRepository> provider;

  public ProfileEditorFactory(m0.a.a<CustomerRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    CustomerRepository store = provider.get();
    return new RequestWebTokenUseCase(store);
  }
}
