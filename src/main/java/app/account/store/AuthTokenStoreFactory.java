/*
 * Provider whose get returns a new UserAccountManager on each call, while SingletonHolder keeps
 * one eagerly created factory.
 */
package app.account.store;

public final class AuthTokenStoreFactory implements javax.inject.Provider {
    public static final class SingletonHolder {
        public static final AuthTokenStoreFactory instance = new AuthTokenStoreFactory();
    }

    @Override
    public Object get() {
        return new UserAccountManager();
    }

}
