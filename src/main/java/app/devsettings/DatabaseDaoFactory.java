/*
 * Creates a new EnvironmentSettingsViewModel on each get() call, handing it the BaseDatabase that
 * the injected provider returns when get() is invoked.
 */
package app.devsettings;

import com.symetia.android.myt.services.repository.BaseDatabase;
import javax.inject.Provider;
public final class DatabaseDaoFactory implements Provider {
  public final Provider<BaseDatabase> databaseBaseDatabaseProvider;

  public DatabaseDaoFactory(Provider<BaseDatabase> databaseBaseDatabaseProvider) {
    this.databaseBaseDatabaseProvider = databaseBaseDatabaseProvider;
  }

  @Override
  public Object get() {
    return new EnvironmentSettingsViewModel(databaseBaseDatabaseProvider.get());
  }
}
