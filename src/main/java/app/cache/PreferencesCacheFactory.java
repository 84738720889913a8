/*
 * Builds an MsisdnTokenApiClient each time get() is called. Five shared dependencies plus the CMS
 * repository go through the constructor, and the client's preferences field is then set from a
 * second SharedPreferences provider. Construction and field assignment happen in that order before
 * the client is returned.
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

public final class PreferencesCacheFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<AuthConfig> dependencyProvider;
    public final Provider<UserAccountManager> cacheConfigProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<SimpleLiveDataEventBus> eventBusProvider;
    public final Provider<CmsRepository2> managerProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    /**
     * Supplies the SharedPreferences that ends up in the client's preferences field.
     */
    public final Provider<SharedPreferences> secondaryPreferencesProvider;

    public PreferencesCacheFactory(Provider<Context> contextProvider, Provider<AuthConfig> dependencyProvider,
            Provider<UserAccountManager> cacheConfigProvider, Provider<Gson> gsonProvider,
            Provider<SimpleLiveDataEventBus> eventBusProvider, Provider<CmsRepository2> managerProvider,
            Provider<SharedPreferences> preferencesProvider, Provider<SharedPreferences> secondaryPreferencesProvider) {
        super();
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.cacheConfigProvider = cacheConfigProvider;
        this.gsonProvider = gsonProvider;
        this.eventBusProvider = eventBusProvider;
        this.managerProvider = managerProvider;
        this.preferencesProvider = preferencesProvider;
        this.secondaryPreferencesProvider = secondaryPreferencesProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        AuthConfig authConfig = this.dependencyProvider.get();
        UserAccountManager userAccountManager = this.cacheConfigProvider.get();
        Gson gson = this.gsonProvider.get();
        SimpleLiveDataEventBus eventBus = this.eventBusProvider.get();
        CmsRepository2 cmsRepository = this.managerProvider.get();
        // The arguments are positional: Context, AuthConfig, UserAccountManager, Gson, event bus,
        // then CmsRepository2.
        MsisdnTokenApiClient client = new MsisdnTokenApiClient(context, authConfig, userAccountManager, gson,
                eventBus, cmsRepository);
        this.preferencesProvider.get();
        // This assignment happens after construction, so nothing inside the MsisdnTokenApiClient
        // constructor can see this SharedPreferences. Any earlier value in the field is
        // overwritten.
        client.preferences = this.secondaryPreferencesProvider.get();
        return client;
    }
}
