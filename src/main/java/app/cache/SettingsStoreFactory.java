/*
 * Builds an AuthenticatedRepository each time get() is called. The constructor only stores the
 * seven providers. get() resolves six dependencies and passes them positionally: Context,
 * AuthConfig, UserAccountManager, Gson, the event bus and then CmsRepository2. The new repository
 * is returned as Object because the class implements the raw Provider interface.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus;

import app.account.store.UserAccountManager;
import app.cms.CmsRepository2;
import c.a.a.a.session.AuthConfig;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<AuthConfig> dependencyProvider;
    public final Provider<UserAccountManager> cacheConfigProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<SimpleLiveDataEventBus> eventBusProvider;
    public final Provider<CmsRepository2> managerProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public SettingsStoreFactory(Provider<Context> contextProvider, Provider<AuthConfig> dependencyProvider,
            Provider<UserAccountManager> cacheConfigProvider, Provider<Gson> gsonProvider,
            Provider<SimpleLiveDataEventBus> eventBusProvider, Provider<CmsRepository2> managerProvider,
            Provider<SharedPreferences> preferencesProvider) {
        super();
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.cacheConfigProvider = cacheConfigProvider;
        this.gsonProvider = gsonProvider;
        this.eventBusProvider = eventBusProvider;
        this.managerProvider = managerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        AuthConfig authConfig = this.dependencyProvider.get();
        UserAccountManager userAccountManager = this.cacheConfigProvider.get();
        Gson gson = this.gsonProvider.get();
        SimpleLiveDataEventBus eventBus = this.eventBusProvider.get();
        CmsRepository2 cmsRepository = this.managerProvider.get();
        // The argument order matches the one used for GcmApiClient in CacheManagerFactory, so
        // these two constructors line up position for position.
        AuthenticatedRepository repository = new AuthenticatedRepository(context, authConfig, userAccountManager,
                gson, eventBus, cmsRepository);
        this.preferencesProvider.get();
        return repository;
    }
}
