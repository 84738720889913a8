/*
 * Builds a fresh AppComponentImpl.MultiRechargeDetailsFragmentFactory from module.appComponent on
 * every get() call, passing null as its second argument.
 */
package app.injection;

public class MultiRechargeDetailsFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public MultiRechargeDetailsFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.MultiRechargeDetailsFragmentFactory(module.appComponent, null);
  }
}
