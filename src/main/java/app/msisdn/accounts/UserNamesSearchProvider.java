/*
 * Each get resolves a MsisdnUserNamesUseCase from the held provider and wraps it in a new
 * UserNamesSearch.
 */
package app.msisdn.accounts;

import app.inject.factories.cart.MsisdnUserNamesUseCase;

public final class UserNamesSearchProvider implements javax.inject.Provider {
  public final javax.inject.Provider<MsisdnUserNamesUseCase> provider;

  public UserNamesSearchProvider(javax.inject.Provider<MsisdnUserNamesUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new UserNamesSearch(provider.get());
  }
}
