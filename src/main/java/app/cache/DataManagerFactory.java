/*
 * Builds a NetIdApiClient each time get() is called. It passes six injected dependencies,
 * including an MsisdnTokenUseCase, through the constructor. It then sets the client's preferences
 * field from a second SharedPreferences provider. Both steps must run in that order, and get()
 * returns the finished client only after both are done.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus;

import app.account.store.UserAccountManager;
import app.cms.CmsRepository2;
import app.inject.factories.cart.MsisdnTokenUseCase;
import c.a.a.a.session.AuthConfig;

import javax.inject.Provider;

public final class DataManagerFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<AuthConfig> dependencyProvider;
    public final Provider<UserAccountManager> cacheConfigProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<SimpleLiveDataEventBus> eventBusProvider;
    public final Provider<MsisdnTokenUseCase> storeProvider;
    public final Provider<CmsRepository2> managerProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    /**
     * The SharedPreferences from this provider is the one actually stored on the client, through
     * its public preferences field.
     */
    public final Provider<SharedPreferences> secondaryPreferencesProvider;

    public DataManagerFactory(Provider<Context> contextProvider, Provider<AuthConfig> dependencyProvider,
            Provider<UserAccountManager> cacheConfigProvider, Provider<Gson> gsonProvider,
            Provider<SimpleLiveDataEventBus> eventBusProvider, Provider<MsisdnTokenUseCase> storeProvider,
            Provider<CmsRepository2> managerProvider, Provider<SharedPreferences> preferencesProvider,
            Provider<SharedPreferences> secondaryPreferencesProvider) {
        super();
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.cacheConfigProvider = cacheConfigProvider;
        this.gsonProvider = gsonProvider;
        this.eventBusProvider = eventBusProvider;
        this.storeProvider = storeProvider;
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
        MsisdnTokenUseCase msisdnTokenUseCase = this.storeProvider.get();
        CmsRepository2 cmsRepository = this.managerProvider.get();
        // MsisdnTokenUseCase goes between the event bus and the CMS repository here, matching the
        // NetIdApiClient constructor's positional order.
        NetIdApiClient client = new NetIdApiClient(context, authConfig, userAccountManager, gson, eventBus,
                msisdnTokenUseCase, cmsRepository);
        this.preferencesProvider.get();
        // The field is written only after the constructor returns, so the NetIdApiClient
        // constructor cannot use this SharedPreferences. Any value it set there is replaced.
        client.preferences = this.secondaryPreferencesProvider.get();
        return client;
    }
}
