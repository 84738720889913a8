package app.account.store;

import app.cache.ServiceCacheDao;

/**
 * Each get() builds a new AccountDaos from whatever the two providers return at that moment.
 */
public final class SessionFactory implements m0.a.a {
    public final m0.a.a<UserAccountDao> daoProvider;
    public final m0.a.a<ServiceCacheDao> storeProvider;

    public SessionFactory(m0.a.a<UserAccountDao> daoProvider, m0.a.a<ServiceCacheDao> storeProvider) {
        this.daoProvider = daoProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        return new AccountDaos(daoProvider.get(), storeProvider.get());
    }

}
