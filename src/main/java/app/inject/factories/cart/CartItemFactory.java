package app.inject.factories.cart;

import app.account.store.UserAccountManager;
import app.msisdn.auth.MsisdnRepository;

/**
 * get() returns a fresh MsisdnUserNamesUseCase. itemProvider is read before detailProvider, the
 * same order as the constructor's arguments.
 */
public final class CartItemFactory implements m0.a.a {
  public final m0.a.a<UserAccountManager> itemProvider;

  public final m0.a.a<MsisdnRepository> detailProvider;

  public CartItemFactory(m0.a.a<UserAccountManager> itemProvider, m0.a.a<MsisdnRepository> detailProvider) {
    this.itemProvider = itemProvider;
    this.detailProvider = detailProvider;
  }

  @Override
  public Object get() {
    UserAccountManager accountManager = itemProvider.get();
    MsisdnRepository repositoryHolder = detailProvider.get();
    return new MsisdnUserNamesUseCase(accountManager, repositoryHolder);
  }
}
