package app.msisdn.auth;

import app.cache.BaseDataSource;
import app.cache.UserScopedCache;

public final class MsisdnAuthTaskFactory implements m0.a.a {

    public final m0.a.a<MsisdnAuthDataSource> authRepositoryProvider;
    public final m0.a.a<String> stringProvider;
    public final m0.a.a<UserScopedCache> configProvider;

    public MsisdnAuthTaskFactory(m0.a.a<MsisdnAuthDataSource> authRepositoryProvider,
                                    m0.a.a<String> stringProvider,
                                    m0.a.a<UserScopedCache> configProvider) {
        super();
        this.authRepositoryProvider = authRepositoryProvider;
        this.stringProvider = stringProvider;
        this.configProvider = configProvider;
    }

    /**
     * Wraps the data source from authRepositoryProvider in a new MsisdnAuthRepository on each
     * call. apiBaseUrl and databaseDataSource are assigned only after the constructor returns.
     */
    @Override
    public Object get() {
        final BaseDataSource dataSource = new MsisdnAuthRepository(
            authRepositoryProvider.get());
        dataSource.apiBaseUrl = stringProvider.get();
        dataSource.databaseDataSource = configProvider.get();
        return dataSource;
    }

}
