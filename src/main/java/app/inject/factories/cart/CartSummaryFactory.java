/*
 * Supplies a new MsisdnTokenUseCase per get() call, wired with a UserAccountManager, a
 * MsisdnAuthRepository and a UserScopedCache drawn from its three providers.
 */
package app.inject.factories.cart;

import app.account.store.UserAccountManager;
import app.cache.UserScopedCache;
import app.msisdn.auth.MsisdnAuthRepository;

public final class CartSummaryFactory implements javax.inject.Provider {
  public final javax.inject.Provider<UserAccountManager> itemProvider;

  public final javax.inject.Provider<MsisdnAuthRepository> priceProvider;

  public final javax.inject.Provider<UserScopedCache> taxProvider;

  public CartSummaryFactory(javax.inject.Provider<UserAccountManager> itemProvider,
      javax.inject.Provider<MsisdnAuthRepository> priceProvider, javax.inject.Provider<UserScopedCache> taxProvider) {
    this.itemProvider = itemProvider;
    this.priceProvider = priceProvider;
    this.taxProvider = taxProvider;
  }

  @Override
  public Object get() {
    // The providers are queried in constructor order on each call. The result comes back as Object
    // because the Provider is raw, so callers cast it.
    UserAccountManager accountManager = itemProvider.get();
    MsisdnAuthRepository msisdnAuthRepository = priceProvider.get();
    UserScopedCache userScopedCache = taxProvider.get();
    return new MsisdnTokenUseCase(accountManager, msisdnAuthRepository, userScopedCache);
  }
}
