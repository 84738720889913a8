/*
 * Assembles a UserRepository from seven injected providers. Five of them feed its constructor, and
 * two more fill its apiBaseUrl and databaseDataSource fields after construction. Each get call
 * asks every provider again, so whether the parts are shared between repositories depends on how
 * those providers are bound.
 */
package app.account.store;

import app.cache.BaseDataSource;
import app.cache.UserScopedCache;

import com.symetia.android.myt.domain.login.LoginManager;
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus;

/**
 * Factory class to get user repository instance
 */
public final class LoginControllerFactory implements javax.inject.Provider {

    public final javax.inject.Provider<AccountDaos> sessionProvider;
    public final javax.inject.Provider<OAuthRepository> oAuthRepositoryProvider;
    public final javax.inject.Provider<UserAccountManager> authServiceProvider;
    public final javax.inject.Provider<LoginManager> loginManagerProvider;
    public final javax.inject.Provider<SimpleLiveDataEventBus> eventBusProvider;

    public final javax.inject.Provider<String> stringProvider;
    /**
     * This provider supplies the UserScopedCache that ends up in databaseDataSource.
     */
    public final javax.inject.Provider<UserScopedCache> configProvider;

    public LoginControllerFactory(javax.inject.Provider<AccountDaos> sessionProvider,
                                  javax.inject.Provider<OAuthRepository> oAuthRepositoryProvider,
                                  javax.inject.Provider<UserAccountManager> authServiceProvider,
                                  javax.inject.Provider<LoginManager> loginManagerProvider,
                                  javax.inject.Provider<SimpleLiveDataEventBus> eventBusProvider,
                                  javax.inject.Provider<String> stringProvider,
                                  javax.inject.Provider<UserScopedCache> configProvider) {
        super();
        this.sessionProvider = sessionProvider;
        this.oAuthRepositoryProvider = oAuthRepositoryProvider;
        this.authServiceProvider = authServiceProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.stringProvider = stringProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        // Arguments follow the UserRepository constructor order. The variable is typed as
        // BaseDataSource, and the two fields below are set through that type.
        final BaseDataSource dataSource = new UserRepository(
                sessionProvider.get(),
                oAuthRepositoryProvider.get(),
                authServiceProvider.get(),
                loginManagerProvider.get(),
                eventBusProvider.get());
        // The base URL and the cache are assigned after the constructor has run, so the
        // UserRepository constructor cannot see either of them.
        dataSource.apiBaseUrl = stringProvider.get();
        dataSource.databaseDataSource = configProvider.get();
        return dataSource;
    }


}
