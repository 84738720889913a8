/*
 * Each get() call asks the stored provider for a UserRepository and wraps it in a new
 * SortedAccountsUseCase, which callers must cast from Object.
 */
package app.inject.factories.offers;

import app.account.store.UserRepository;

public final class OfferListFactory implements javax.inject.Provider {
  public final javax.inject.Provider<UserRepository> provider;

  public OfferListFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    UserRepository store = provider.get();
    return new SortedAccountsUseCase(store);
  }
}
