/*
 * Wraps the data source from authRepositoryProvider in a new MsisdnAuthRepository. It then fills
 * the repository's apiBaseUrl and databaseDataSource fields from the string and cache providers.
 * The data source is requested inside each get, so repositories share it only if that provider
 * returns the same instance.
 */
package app.msisdn.auth;

import app.cache.BaseDataSource;
import app.cache.UserScopedCache;

public final class MsisdnAuthTaskFactory implements javax.inject.Provider {

    public final javax.inject.Provider<MsisdnAuthDataSource> authRepositoryProvider;
    public final javax.inject.Provider<String> stringProvider;
    public final javax.inject.Provider<UserScopedCache> configProvider;

    public MsisdnAuthTaskFactory(javax.inject.Provider<MsisdnAuthDataSource> authRepositoryProvider,
                                    javax.inject.Provider<String> stringProvider,
                                    javax.inject.Provider<UserScopedCache> configProvider) {
        super();
        this.authRepositoryProvider = authRepositoryProvider;
        this.stringProvider = stringProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        final BaseDataSource dataSource = new MsisdnAuthRepository(
            authRepositoryProvider.get());
        dataSource.apiBaseUrl = stringProvider.get();
        dataSource.databaseDataSource = configProvider.get();
        return dataSource;
    }

}
