package app.inject.factories.core;

import app.account.store.UserRepository;

/**
 * Every get() call returns a fresh UserAccountUseCase around the UserRepository from provider.
 */
public final class RepositoryFactory implements m0.a.a {
  public final m0.a.a<UserRepository> provider;

  public RepositoryFactory(m0.a.a<UserRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    UserRepository store = provider.get();
    return new UserAccountUseCase(store);
  }
}
