/*
 * Builds a fresh AppComponentImpl.ServiceReceiptFactory from module.appComponent on every get()
 * call, with null second argument.
 */
package app.injection;

public class ServiceReceiptFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ServiceReceiptFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceReceiptFactory(module.appComponent, null);
  }
}
