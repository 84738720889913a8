/*
 * Builds a new MsisdnCleanupWorkerFactory on each get and hands it the two providers themselves
 * rather than resolved values, so no UserAccountManager or SharedPreferences is obtained until
 * that factory's createWorker runs.
 */
package app.msisdn.accounts;

import android.content.SharedPreferences;

import app.account.store.UserAccountManager;

public final class MsisdnCleanupWorkerProvider implements javax.inject.Provider {
  public final javax.inject.Provider<UserAccountManager> msisdnCacheProvider;
  public final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public MsisdnCleanupWorkerProvider(javax.inject.Provider<UserAccountManager> msisdnCacheProvider, javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.msisdnCacheProvider = msisdnCacheProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return new MsisdnCleanupWorkerFactory(msisdnCacheProvider, preferencesProvider);
  }
}
