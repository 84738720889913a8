package app.account.store;

import app.cache.BaseDataSource;
import app.cache.UserScopedCache;

import com.symetia.android.myt.domain.login.LoginManager;
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus;

/**
 * Factory class to get user repository instance
 */
public final class LoginControllerFactory implements m0.a.a {

    /**
     * Each provider is read once per get() call, in the order of the UserRepository constructor
     * arguments.
     */
    public final m0.a.a<AccountDaos> sessionProvider;
    public final m0.a.a<OAuthRepository> oAuthRepositoryProvider;
    public final m0.a.a<UserAccountManager> authServiceProvider;
    public final m0.a.a<LoginManager> loginManagerProvider;
    public final m0.a.a<SimpleLiveDataEventBus> eventBusProvider;

    public final m0.a.a<String> stringProvider;
    public final m0.a.a<UserScopedCache> configProvider;

    public LoginControllerFactory(m0.a.a<AccountDaos> sessionProvider,
                                  m0.a.a<OAuthRepository> oAuthRepositoryProvider,
                                  m0.a.a<UserAccountManager> authServiceProvider,
                                  m0.a.a<LoginManager> loginManagerProvider,
                                  m0.a.a<SimpleLiveDataEventBus> eventBusProvider,
                                  m0.a.a<String> stringProvider,
                                  m0.a.a<UserScopedCache> configProvider) {
        super();
        this.sessionProvider = sessionProvider;
        this.oAuthRepositoryProvider = oAuthRepositoryProvider;
        this.authServiceProvider = authServiceProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.stringProvider = stringProvider;
        this.configProvider = configProvider;
    }

    /**
     * Builds a new UserRepository on each call. apiBaseUrl and databaseDataSource are assigned
     * only after its constructor returns, so the constructor cannot rely on either.
     */
    @Override
    public Object get() {
        final BaseDataSource dataSource = new UserRepository(
                sessionProvider.get(),
                oAuthRepositoryProvider.get(),
                authServiceProvider.get(),
                loginManagerProvider.get(),
                eventBusProvider.get());
        // These are independent field assignments through the BaseDataSource type, so their order
        // does not matter.
        dataSource.apiBaseUrl = stringProvider.get();
        dataSource.databaseDataSource = configProvider.get();
        return dataSource;
    }


}
