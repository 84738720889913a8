package app.msisdn.accounts;

import android.content.SharedPreferences;

import app.account.store.UserAccountManager;

public final class MsisdnCleanupWorkerProvider implements m0.a.a {
  public final m0.a.a<UserAccountManager> msisdnCacheProvider;
  public final m0.a.a<SharedPreferences> preferencesProvider;

  public MsisdnCleanupWorkerProvider(m0.a.a<UserAccountManager> msisdnCacheProvider, m0.a.a<SharedPreferences> preferencesProvider) {
    this.msisdnCacheProvider = msisdnCacheProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Passes the providers themselves, so their values are resolved only when a worker is created.
   */
  @Override
  public Object get() {
    return new MsisdnCleanupWorkerFactory(msisdnCacheProvider, preferencesProvider);
  }
}
