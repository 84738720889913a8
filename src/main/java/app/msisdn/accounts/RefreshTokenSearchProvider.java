/*
 * Each get resolves a MsisdnTokenUseCase from the held provider and wraps it in a new
 * RefreshTokenSearch.
 */
package app.msisdn.accounts;

import app.inject.factories.cart.MsisdnTokenUseCase;

public final class RefreshTokenSearchProvider implements javax.inject.Provider {
  public final javax.inject.Provider<MsisdnTokenUseCase> provider;

  public RefreshTokenSearchProvider(javax.inject.Provider<MsisdnTokenUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new RefreshTokenSearch(provider.get());
  }
}
