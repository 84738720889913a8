/*
 * Builds a fresh AppComponentImpl.ServiceSettingsFragmentFactory from module.appComponent on every
 * get() call, passing null as its second argument.
 */
package app.injection;

public class ServiceSettingsFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ServiceSettingsFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceSettingsFragmentFactory(module.appComponent, null);
  }
}
