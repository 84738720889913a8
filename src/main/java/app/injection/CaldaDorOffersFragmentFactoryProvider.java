/*
 * Builds a fresh AppComponentImpl.CaldaDorOffersFragmentFactory from module.appComponent on every
 * get() call, passing null as its second argument.
 */
package app.injection;

public class CaldaDorOffersFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public CaldaDorOffersFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.CaldaDorOffersFragmentFactory(module.appComponent, null);
  }
}
