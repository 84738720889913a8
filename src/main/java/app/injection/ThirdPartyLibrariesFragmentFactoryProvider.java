/*
 * Builds a fresh AppComponentImpl.ThirdPartyLibrariesFragmentFactory from module.appComponent on
 * every get() call, passing null as its second argument.
 */
package app.injection;

public class ThirdPartyLibrariesFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ThirdPartyLibrariesFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ThirdPartyLibrariesFragmentFactory(module.appComponent, null);
  }
}
