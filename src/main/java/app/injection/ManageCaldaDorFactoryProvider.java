/*
 * Builds a fresh AppComponentImpl.provideManageCaldaDorFactory from module.appComponent on every
 * get() call, passing null as its second argument.
 */
package app.injection;

public class ManageCaldaDorFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ManageCaldaDorFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.provideManageCaldaDorFactory(module.appComponent, null);
  }
}
