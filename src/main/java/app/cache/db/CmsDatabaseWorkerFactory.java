/*
 * Builds CmsDatabaseWorker instances for the WorkerCreator contract. It holds two javax.inject
 * providers and resolves them only when a worker is requested, so each createWorker call takes
 * whatever the providers return at that moment.
 */
package app.cache.db;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.base.WorkerCreator;
import app.cms.CmsRepository2;

import com.dalvevan.mobile.norririx.data.CmsDatabaseWorker;

import javax.inject.Provider;

public final class CmsDatabaseWorkerFactory implements WorkerCreator {
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<CmsRepository2> workerDependencyProvider;

    public CmsDatabaseWorkerFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<CmsRepository2> workerDependencyProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.workerDependencyProvider = workerDependencyProvider;
    }

    @Override
    public ListenableWorker createWorker(Context context, WorkerParameters workerParameters) {
        // Both get() calls run on every invocation. Whether a worker receives a new or a shared
        // preferences and repository instance depends on how the providers themselves are scoped.
        return new CmsDatabaseWorker(context, workerParameters, this.sharedPreferencesProvider.get(), this.workerDependencyProvider.get());
    }
}
