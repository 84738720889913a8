/*
 * Supplies a CmsFeatureToggleDao through the database's cacheEntryDao; get fetches the
 * BaseDatabase, null-checks module and database, and rejects a null DAO before returning it.
 */
package app.di.api;

import app.cms.CmsFeatureToggleDao;

import com.symetia.android.myt.services.repository.BaseDatabase;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class WriteDaoFactory implements Provider {
    public final DataModule module;
    public final Provider<BaseDatabase> databaseProvider;

    public WriteDaoFactory(DataModule module,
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
        // cacheEntryDao is the source of the feature toggle DAO here, unlike ReadDaoFactory, which
        // calls cacheDao for CmsContentsDao.
        CmsFeatureToggleDao entryDao = baseDatabase.cacheEntryDao();
        Objects.requireNonNull(entryDao, "Cannot return null from a non-@Nullable @Provides method");
        return entryDao;
    }
}
