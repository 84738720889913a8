/*
 * Builds the BaseApiClient, the client whose Retrofit instance OrdersApiProvider and
 * UsageApiProvider use to create their API interfaces. The constructor stores nine providers
 * without resolving any of them. get() resolves eight of them, constructs the client and returns
 * it as Object. The dependency set matches ConfigStoreFactory's, but BaseApiClient receives the
 * values in a different positional order.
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

public final class RepositoryFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<AuthConfig> dependencyProvider;
    public final Provider<UserAccountManager> cacheConfigProvider;
    /**
     * Provides the UserAccountUseCase, passed fourth to BaseApiClient.
     */
    public final Provider<UserAccountUseCase> clientProvider;
    public final Provider<UpdateAccountUseCase> storeProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<SimpleLiveDataEventBus> eventBusProvider;
    public final Provider<CmsRepository2> managerProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public RepositoryFactory(Provider<Context> contextProvider, Provider<AuthConfig> dependencyProvider,
            Provider<UserAccountManager> cacheConfigProvider, Provider<UserAccountUseCase> clientProvider,
            Provider<UpdateAccountUseCase> storeProvider, Provider<Gson> gsonProvider,
            Provider<SimpleLiveDataEventBus> eventBusProvider, Provider<CmsRepository2> managerProvider,
            Provider<SharedPreferences> preferencesProvider) {
        super();
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.cacheConfigProvider = cacheConfigProvider;
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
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
        UserAccountUseCase userAccountUseCase = this.clientProvider.get();
        UpdateAccountUseCase updateAccountUseCase = this.storeProvider.get();
        Gson gson = this.gsonProvider.get();
        SimpleLiveDataEventBus eventBus = this.eventBusProvider.get();
        CmsRepository2 cmsRepository = this.managerProvider.get();
        // BaseApiClient takes the two use cases right after the UserAccountManager and before
        // Gson, unlike TokenRefreshRepository. Reordering these arguments only compiles if the
        // swapped types happen to match, so check the constructor first.
        BaseApiClient client = new BaseApiClient(context, authConfig, userAccountManager, userAccountUseCase,
                updateAccountUseCase, gson, eventBus, cmsRepository);
        this.preferencesProvider.get();
        return client;
    }
}
