/*
 * Builds a fresh AppComponentImpl.PaymentSettingsFragmentFactory from module.appComponent on every
 * get() call, passing null as its second argument.
 */
package app.injection;

public class PaymentSettingsFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public PaymentSettingsFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.PaymentSettingsFragmentFactory(module.appComponent, null);
  }
}
