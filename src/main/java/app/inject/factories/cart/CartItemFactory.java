/*
 * Builds a new MsisdnUserNamesUseCase on every get() call from a UserAccountManager and a
 * MsisdnRepository taken from the two stored providers.
 */
package app.inject.factories.cart;

import app.account.store.UserAccountManager;
import app.msisdn.auth.MsisdnRepository;

public final class CartItemFactory implements javax.inject.Provider {
  public final javax.inject.Provider<UserAccountManager> itemProvider;

  public final javax.inject.Provider<MsisdnRepository> detailProvider;

  public CartItemFactory(javax.inject.Provider<UserAccountManager> itemProvider, javax.inject.Provider<MsisdnRepository> detailProvider) {
    this.itemProvider = itemProvider;
    this.detailProvider = detailProvider;
  }

  @Override
  public Object get() {
    // Both providers are asked again on each call, not in the constructor. get() returns Object
    // because Provider is used raw, so callers must cast the result.
    UserAccountManager accountManager = itemProvider.get();
    MsisdnRepository repositoryHolder = detailProvider.get();
    return new MsisdnUserNamesUseCase(accountManager, repositoryHolder);
  }
}
