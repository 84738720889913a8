package app.msisdn.auth;

import app.cache.BaseDataSource;
import app.cache.UserScopedCache;

public final class MsisdnSessionTaskFactory implements m0.a.a {

    public final m0.a.a<MsisdnApiDataSource> repositoryProvider;
    public final m0.a.a<String> stringProvider;
    public final m0.a.a<UserScopedCache> configProvider;

    public MsisdnSessionTaskFactory(m0.a.a<MsisdnApiDataSource> repositoryProvider,
                                    m0.a.a<String> stringProvider,
                                    m0.a.a<UserScopedCache> configProvider) {
        super();
        this.repositoryProvider = repositoryProvider;
        this.stringProvider = stringProvider;
        this.configProvider = configProvider;
    }

    /**
     * Wraps the data source from repositoryProvider in a new MsisdnRepository on each call.
     * apiBaseUrl and databaseDataSource are assigned only after the constructor returns.
     */
    @Override
    public Object get() {
        final BaseDataSource dataSource = new MsisdnRepository(
            repositoryProvider.get());
        dataSource.apiBaseUrl = stringProvider.get();
        dataSource.databaseDataSource = configProvider.get();
        return dataSource;
    }

}
