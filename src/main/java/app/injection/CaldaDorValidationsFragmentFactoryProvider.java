/*
 * Builds a fresh AppComponentImpl.CaldaDorValidationsFragmentFactory from module.appComponent on
 * every get() call, passing null as its second argument.
 */
package app.injection;

public class CaldaDorValidationsFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public CaldaDorValidationsFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.CaldaDorValidationsFragmentFactory(module.appComponent, null);
  }
}
