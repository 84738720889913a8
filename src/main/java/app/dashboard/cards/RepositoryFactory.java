package app.dashboard.cards;

import app.customer.update.UserAccountSyncHandler;
import m0.a.a;

public final class RepositoryFactory implements a {
  public final a<UserAccountSyncHandler> refreshUsageRepositoryProvider;

  public RepositoryFactory(a<UserAccountSyncHandler> refreshUsageRepositoryProvider) {
    this.refreshUsageRepositoryProvider = refreshUsageRepositoryProvider;
  }

  @Override
  public Object get() {
    // Each call resolves the UserAccountSyncHandler again and wraps it in a UserAccountQuery.
    return new UserAccountQuery(refreshUsageRepositoryProvider.get());
  }
}
