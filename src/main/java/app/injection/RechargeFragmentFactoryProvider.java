/*
 * Builds a fresh AppComponentImpl.RechargeFragmentFactory from module.appComponent on every get()
 * call, passing null as its second argument.
 */
package app.injection;

public class RechargeFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public RechargeFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.RechargeFragmentFactory(module.appComponent, null);
  }
}
