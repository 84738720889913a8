package app.devsettings;

import com.symetia.android.myt.services.repository.BaseDatabase;
import m0.a.a;

public final class DatabaseDaoFactory implements a {
  public final a<BaseDatabase> databaseBaseDatabaseProvider;

  public DatabaseDaoFactory(a<BaseDatabase> databaseBaseDatabaseProvider) {
    this.databaseBaseDatabaseProvider = databaseBaseDatabaseProvider;
  }

  @Override
  public Object get() {
    // Fetches the database on each call; no result is cached here.
    return new DatabaseViewModel(databaseBaseDatabaseProvider.get());
  }
}
