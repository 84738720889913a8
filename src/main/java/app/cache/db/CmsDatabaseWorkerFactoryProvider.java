/*
 * Provider that builds a CmsDatabaseWorkerFactory. It passes on the two providers themselves
 * rather than their values, so no SharedPreferences or CmsRepository2 is resolved until the
 * factory's createWorker runs.
 */
package app.cache.db;

import android.content.SharedPreferences;

import app.cms.CmsRepository2;

import javax.inject.Provider;

public final class CmsDatabaseWorkerFactoryProvider implements Provider<CmsDatabaseWorkerFactory> {
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<CmsRepository2> workerDependencyProvider;

    public CmsDatabaseWorkerFactoryProvider(Provider<SharedPreferences> sharedPreferencesProvider, Provider<CmsRepository2> workerDependencyProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.workerDependencyProvider = workerDependencyProvider;
    }

    @Override
    public CmsDatabaseWorkerFactory get() {
        // Each get() returns a new factory object, and every factory built here shares the same
        // two underlying providers.
        return new CmsDatabaseWorkerFactory(this.sharedPreferencesProvider, this.workerDependencyProvider);
    }
}
