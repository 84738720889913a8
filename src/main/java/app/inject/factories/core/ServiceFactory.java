package app.inject.factories.core;

import app.account.store.UserRepository;

/**
 * Each get() asks provider for a UserRepository and returns a new LogoutUserUseCase built on it.
 */
public final class ServiceFactory implements m0.a.a {
  public final m0.a.a<UserRepository> provider;

  public ServiceFactory(m0.a.a<UserRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    UserRepository store = provider.get();
    return new LogoutUserUseCase(store);
  }
}
