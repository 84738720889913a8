/*
 * Builds a TokenRefreshRepository from eight injected dependencies each time get() is called. The
 * constructor only stores the nine providers, and no dependency is resolved until get() runs.
 * get() pulls each value from its provider, including the two account use cases, and passes them
 * all to the repository constructor. The result is returned as Object because the class implements
 * the raw Provider interface.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus;

import app.account.store.UserAccountManager;
import app.cms.CmsRepository2;
import app.inject.factories.core.UserAccountUseCase;
import app.inject.factories.offers.UpdateAccountUseCase;
import c.a.a.a.session.AuthConfig;

import javax.inject.Provider;

public final class ConfigStoreFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<AuthConfig> dependencyProvider;
    public final Provider<UserAccountManager> cacheConfigProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<SimpleLiveDataEventBus> eventBusProvider;
    /**
     * clientProvider supplies the UserAccountUseCase that is passed to the repository sixth, just
     * before the UpdateAccountUseCase from storeProvider.
     */
    public final Provider<UserAccountUseCase> clientProvider;
    public final Provider<UpdateAccountUseCase> storeProvider;
    public final Provider<CmsRepository2> managerProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public ConfigStoreFactory(Provider<Context> contextProvider, Provider<AuthConfig> dependencyProvider,
            Provider<UserAccountManager> cacheConfigProvider, Provider<Gson> gsonProvider,
            Provider<SimpleLiveDataEventBus> eventBusProvider, Provider<UserAccountUseCase> clientProvider,
            Provider<UpdateAccountUseCase> storeProvider, Provider<CmsRepository2> managerProvider,
            Provider<SharedPreferences> preferencesProvider) {
        super();
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.cacheConfigProvider = cacheConfigProvider;
        this.gsonProvider = gsonProvider;
        this.eventBusProvider = eventBusProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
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
        UserAccountUseCase userAccountUseCase = this.clientProvider.get();
        UpdateAccountUseCase updateAccountUseCase = this.storeProvider.get();
        CmsRepository2 cmsRepository = this.managerProvider.get();
        // The order is Context, AuthConfig, UserAccountManager, Gson, event bus, then the two use
        // cases and CmsRepository2 last. BaseApiClient's constructor in RepositoryFactory places
        // the use cases earlier, so do not copy argument lists between the two.
        TokenRefreshRepository repository = new TokenRefreshRepository(context, authConfig, userAccountManager, gson,
                eventBus, userAccountUseCase, updateAccountUseCase, cmsRepository);
        this.preferencesProvider.get();
        return repository;
    }
}
