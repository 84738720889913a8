/*
 * Builds a fresh AppComponentImpl.ServiceTermsFactory from module.appComponent on every get()
 * call, with null second argument.
 */
package app.injection;

public class ServiceTermsFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ServiceTermsFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceTermsFactory(module.appComponent, null);
  }
}
