/*
 * Returns a new UpdateAccountUseCase from each get() call, built on the UserRepository that the
 * stored provider yields during that call.
 */
package app.inject.factories.offers;

import app.account.store.UserRepository;

public final class OfferDetailFactory implements javax.inject.Provider {
  public final javax.inject.Provider<UserRepository> provider;

  public OfferDetailFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    UserRepository store = provider.get();
    return new UpdateAccountUseCase(store);
  }
}
