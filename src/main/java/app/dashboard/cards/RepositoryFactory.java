/*
 * Returns a new UserAccountQuery on every get() call, constructed with the UserAccountSyncHandler
 * that the injected provider returns at that point.
 */
package app.dashboard.cards;

import app.customer.update.UserAccountSyncHandler;
import javax.inject.Provider;
public final class RepositoryFactory implements Provider {
  public final Provider<UserAccountSyncHandler> refreshUsageRepositoryProvider;

  public RepositoryFactory(Provider<UserAccountSyncHandler> refreshUsageRepositoryProvider) {
    this.refreshUsageRepositoryProvider = refreshUsageRepositoryProvider;
  }

  @Override
  public Object get() {
    return new UserAccountQuery(refreshUsageRepositoryProvider.get());
  }
}
