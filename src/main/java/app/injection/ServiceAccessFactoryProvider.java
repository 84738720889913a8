/*
 * Builds a fresh AppComponentImpl.ServiceAccessFactory from module.appComponent on every get()
 * call, with null second argument.
 */
package app.injection;

public class ServiceAccessFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ServiceAccessFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceAccessFactory(module.appComponent, null);
  }
}
