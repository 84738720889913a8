/*
 * Builds a fresh AppComponentImpl.provideUpgradeNorriRixFactory from module.appComponent on every
 * get() call, passing null as its second argument.
 */
package app.injection;

public class UpgradeNorriRixFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public UpgradeNorriRixFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.provideUpgradeNorriRixFactory(module.appComponent, null);
  }
}
