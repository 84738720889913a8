/*
 * Builds a MsisdnRepository over the MsisdnApiDataSource from repositoryProvider, then sets its
 * apiBaseUrl and databaseDataSource fields. Both fields are assigned after the constructor
 * returns, so the MsisdnRepository constructor cannot see them. Each get call produces a new
 * repository.
 */
package app.msisdn.auth;

import app.cache.BaseDataSource;
import app.cache.UserScopedCache;

public final class MsisdnSessionTaskFactory implements javax.inject.Provider {

    public final javax.inject.Provider<MsisdnApiDataSource> repositoryProvider;
    public final javax.inject.Provider<String> stringProvider;
    public final javax.inject.Provider<UserScopedCache> configProvider;

    public MsisdnSessionTaskFactory(javax.inject.Provider<MsisdnApiDataSource> repositoryProvider,
                                    javax.inject.Provider<String> stringProvider,
                                    javax.inject.Provider<UserScopedCache> configProvider) {
        super();
        this.repositoryProvider = repositoryProvider;
        this.stringProvider = stringProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        final BaseDataSource dataSource = new MsisdnRepository(
            repositoryProvider.get());
        dataSource.apiBaseUrl = stringProvider.get();
        dataSource.databaseDataSource = configProvider.get();
        return dataSource;
    }

}
