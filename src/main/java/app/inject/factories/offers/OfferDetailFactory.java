package app.inject.factories.offers;

import app.account.store.UserRepository;

/**
 * Every get() call builds a new UpdateAccountUseCase on the UserRepository from provider.
 */
public final class OfferDetailFactory implements m0.a.a {
  public final m0.a.a<UserRepository> provider;

  public OfferDetailFactory(m0.a.a<UserRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    UserRepository store = provider.get();
    return new UpdateAccountUseCase(store);
  }
}
