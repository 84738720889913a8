/*
 * Builds a fresh AppComponentImpl.RechargeHistoryFragmentFactory from module.appComponent on every
 * get() call, passing null as its second argument.
 */
package app.injection;

public class RechargeHistoryFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public RechargeHistoryFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.RechargeHistoryFragmentFactory(module.appComponent, null);
  }
}
