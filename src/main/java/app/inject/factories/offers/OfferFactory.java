/*
 * Each get() call asks the stored provider for a UserRepository and wraps it in a new
 * AccountListUseCase, typed as Object.
 */
package app.inject.factories.offers;

import app.account.store.UserRepository;

public final class OfferFactory implements javax.inject.Provider {
  public final javax.inject.Provider<UserRepository> provider;

  public OfferFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    UserRepository store = provider.get();
    return new AccountListUseCase(store);
  }
}
