package app.inject.factories.cart;

import app.account.store.UserAccountManager;
import app.cache.UserScopedCache;
import app.msisdn.auth.MsisdnAuthRepository;

/**
 * Builds a new MsisdnTokenUseCase on every get() call. The field names do not describe the types:
 * itemProvider supplies the account manager, priceProvider the auth repository and taxProvider the
 * cache.
 */
public final class CartSummaryFactory implements m0.a.a {
  public final m0.a.a<UserAccountManager> itemProvider;

  public final m0.a.a<MsisdnAuthRepository> priceProvider;

  public final m0.a.a<UserScopedCache> taxProvider;

  public CartSummaryFactory(m0.a.a<UserAccountManager> itemProvider,
      m0.a.a<MsisdnAuthRepository> priceProvider, m0.a.a<UserScopedCache> taxProvider) {
    this.itemProvider = itemProvider;
    this.priceProvider = priceProvider;
    this.taxProvider = taxProvider;
  }

  @Override
  public Object get() {
    // The three providers are read in constructor order, and the results are passed on in that
    // same order.
    UserAccountManager accountManager = itemProvider.get();
    MsisdnAuthRepository msisdnAuthRepository = priceProvider.get();
    UserScopedCache userScopedCache = taxProvider.get();
    return new MsisdnTokenUseCase(accountManager, msisdnAuthRepository, userScopedCache);
  }
}
