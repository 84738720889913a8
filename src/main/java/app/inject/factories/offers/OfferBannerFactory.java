package app.inject.factories.offers;

import app.account.store.UserRepository;

/**
 * Every get() call builds a new SelectAccountUseCase on the UserRepository from provider.
 */
public final class OfferBannerFactory implements m0.a.a {
  public final m0.a.a<UserRepository> provider;

  public OfferBannerFactory(m0.a.a<UserRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    UserRepository store = provider.get();
    return new SelectAccountUseCase(store);
  }
}
