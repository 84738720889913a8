package app.msisdn.accounts;

import app.inject.factories.cart.MsisdnTokenUseCase;

public final class RefreshTokenSearchProvider implements m0.a.a {
  public final m0.a.a<MsisdnTokenUseCase> provider;

  public RefreshTokenSearchProvider(m0.a.a<MsisdnTokenUseCase> provider) {
    this.provider = provider;
  }

  /**
   * Each call builds a new RefreshTokenSearch around the resolved use case.
   */
  @Override
  public Object get() {
    return new RefreshTokenSearch(provider.get());
  }
}
