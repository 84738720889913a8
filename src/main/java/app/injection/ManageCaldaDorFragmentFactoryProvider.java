/*
 * Builds a fresh AppComponentImpl.ManageCaldaDorFragmentFactory from module.appComponent on every
 * get() call, passing null as its second argument.
 */
package app.injection;

public class ManageCaldaDorFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ManageCaldaDorFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ManageCaldaDorFragmentFactory(module.appComponent, null);
  }
}
