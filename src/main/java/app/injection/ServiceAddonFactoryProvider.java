/*
 * Builds a fresh AppComponentImpl.ServiceAddonFactory from module.appComponent on every get()
 * call, with null second argument.
 */
package app.injection;

public class ServiceAddonFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ServiceAddonFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceAddonFactory(module.appComponent, null);
  }
}
