/*
 * Creates a new AccountDaos on each get call, passing the user account DAO first and the service
 * cache DAO second.
 */
package app.account.store;

import app.cache.ServiceCacheDao;

public final class SessionFactory implements javax.inject.Provider {
    public final javax.inject.Provider<UserAccountDao> daoProvider;
    public final javax.inject.Provider<ServiceCacheDao> storeProvider;

    public SessionFactory(javax.inject.Provider<UserAccountDao> daoProvider, javax.inject.Provider<ServiceCacheDao> storeProvider) {
        this.daoProvider = daoProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        return new AccountDaos(daoProvider.get(), storeProvider.get());
    }

}
