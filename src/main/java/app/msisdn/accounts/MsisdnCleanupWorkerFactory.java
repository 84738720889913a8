/*
 * Creates MsisdnCacheCleanupWorker instances for androidx.work through the WorkerCreator
 * interface, passing on the context and worker parameters it receives along with a
 * UserAccountManager and SharedPreferences drawn from the two held providers.
 */
package app.msisdn.accounts;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.account.store.UserAccountManager;
import app.base.WorkerCreator;

import com.dalvevan.mobile.norririx.msisdn.MsisdnCacheCleanupWorker;

public final class MsisdnCleanupWorkerFactory implements WorkerCreator {
  public final javax.inject.Provider<UserAccountManager> msisdnCacheProvider;
  public final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public MsisdnCleanupWorkerFactory(javax.inject.Provider<UserAccountManager> msisdnCacheProvider, javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.msisdnCacheProvider = msisdnCacheProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ListenableWorker createWorker(Context appContext, WorkerParameters params) {
    // Both providers are resolved on each call, not at construction, so each worker gets whatever
    // the providers return at the moment it is created.
    return new MsisdnCacheCleanupWorker(appContext, params, msisdnCacheProvider.get(), preferencesProvider.get());
  }
}
