/*
 * Supplies a UserAccountDao, obtained from the database through componentDao; get fetches the
 * BaseDatabase, null-checks module and database, then refuses a null DAO.
 */
package app.di.api;

import app.account.store.UserAccountDao;

import com.symetia.android.myt.services.repository.BaseDatabase;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDaoFactory implements Provider {
    public final DataModule module;
    public final Provider<BaseDatabase> databaseProvider;

    public SessionDaoFactory(DataModule module,
                           Provider<BaseDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        DataModule m = module;
        BaseDatabase baseDatabase = databaseProvider.get();
        Objects.requireNonNull(m);
        Intrinsics.checkNotNullParameter(baseDatabase, "baseDatabase");
        // The DAO comes from componentDao, so changing which DAO that method returns changes what
        // is injected here.
        UserAccountDao d = baseDatabase.componentDao();
        Objects.requireNonNull(d, "Cannot return null from a non-@Nullable @Provides method");
        return d;
    }
}
