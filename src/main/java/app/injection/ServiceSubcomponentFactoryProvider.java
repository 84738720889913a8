/*
 * Builds a fresh AppComponentImpl.ServiceSubcomponentFactory from module.appComponent on every
 * get() call, passing null as its second argument.
 */
package app.injection;

public class ServiceSubcomponentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ServiceSubcomponentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceSubcomponentFactory(module.appComponent, null);
  }
}
