/*
 * Builds a fresh AppComponentImpl.AppSettingFragmentFactory from module.appComponent on every
 * get() call, passing null as its second argument.
 */
package app.injection;

public class AppSettingFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public AppSettingFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.AppSettingFragmentFactory(module.appComponent, null);
  }
}
