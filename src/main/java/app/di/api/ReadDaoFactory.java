/*
 * Supplies a CmsContentsDao taken from the database's cacheDao; get fetches the BaseDatabase,
 * null-checks module and database, and refuses a null DAO.
 */
package app.di.api;

import app.cms.CmsContentsDao;

import com.symetia.android.myt.services.repository.BaseDatabase;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ReadDaoFactory implements Provider {
    public final DataModule module;
    public final Provider<BaseDatabase> databaseProvider;

    public ReadDaoFactory(DataModule module,
                          Provider<BaseDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        DataModule m = module;
        // The database comes from its provider on every get; this factory keeps no DAO field of
        // its own.
        BaseDatabase baseDatabase = databaseProvider.get();
        Objects.requireNonNull(m);
        Intrinsics.checkNotNullParameter(baseDatabase, "baseDatabase");
        CmsContentsDao d = baseDatabase.cacheDao();
        // A null DAO throws NullPointerException with this message instead of being handed to
        // injected code.
        Objects.requireNonNull(d, "Cannot return null from a non-@Nullable @Provides method");
        return d;
    }
}
