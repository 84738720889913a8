package app.msisdn.accounts;

import app.inject.factories.cart.MsisdnUserNamesUseCase;

public final class UserNamesSearchProvider implements m0.a.a {
  public final m0.a.a<MsisdnUserNamesUseCase> provider;

  public UserNamesSearchProvider(m0.a.a<MsisdnUserNamesUseCase> provider) {
    this.provider = provider;
  }

  /**
   * Each call builds a new UserNamesSearch around the resolved use case.
   */
  @Override
  public Object get() {
    return new UserNamesSearch(provider.get());
  }
}
