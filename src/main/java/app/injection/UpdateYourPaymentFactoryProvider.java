/*
 * Builds a fresh AppComponentImpl.provideUpdateYourPaymentFactory from module.appComponent on
 * every get() call, passing null as its second argument.
 */
package app.injection;

public class UpdateYourPaymentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public UpdateYourPaymentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.provideUpdateYourPaymentFactory(module.appComponent, null);
  }
}
