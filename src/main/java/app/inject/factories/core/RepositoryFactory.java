/*
 * Creates a fresh UserAccountUseCase on each get() call from the UserRepository the stored
 * provider supplies at that moment, returned as Object.
 */
package app.inject.factories.core;

import app.account.store.UserRepository;

public final class RepositoryFactory implements javax.inject.Provider {
  public final javax.inject.Provider<UserRepository> provider;

  public RepositoryFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    UserRepository store = provider.get();
    return new UserAccountUseCase(store);
  }
}
