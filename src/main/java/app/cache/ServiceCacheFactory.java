/*
 * Builds a UserScopedCache each time get() is called. The cache is constructed from Gson and the
 * BaseDatabase, and its userAccountManager field is assigned from a third provider before the
 * cache is returned.
 */
package app.cache;

import com.google.gson.Gson;
import com.symetia.android.myt.services.repository.BaseDatabase;

import app.account.store.UserAccountManager;

import javax.inject.Provider;

public final class ServiceCacheFactory implements Provider {
    public final Provider<Gson> gsonProvider;
    public final Provider<BaseDatabase> databaseProvider;
    public final Provider<UserAccountManager> configProvider;

    public ServiceCacheFactory(Provider<Gson> gsonProvider, Provider<BaseDatabase> databaseProvider,
            Provider<UserAccountManager> configProvider) {
        super();
        this.gsonProvider = gsonProvider;
        this.databaseProvider = databaseProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Gson gson = this.gsonProvider.get();
        BaseDatabase database = this.databaseProvider.get();
        UserScopedCache cache = new UserScopedCache(gson, database);
        // The field is set after construction, so the UserScopedCache constructor itself cannot
        // use the account manager.
        cache.userAccountManager = this.configProvider.get();
        return cache;
    }
}
