/*
 * Builds a fresh AppComponentImpl.ServiceProfileFactory from module.appComponent on every get()
 * call, with null second argument.
 */
package app.injection;

public class ServiceProfileFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ServiceProfileFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceProfileFactory(module.appComponent, null);
  }
}
