/*
 * Creates a new LogoutUserUseCase on each get() call, asking the stored provider for its
 * UserRepository every time, and returns it as Object.
 */
package app.inject.factories.core;

import app.account.store.UserRepository;

public final class ServiceFactory implements javax.inject.Provider {
  public final javax.inject.Provider<UserRepository> provider;

  public ServiceFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    UserRepository store = provider.get();
    return new LogoutUserUseCase(store);
  }
}
