/*
 * Builds a fresh AppComponentImpl.ApplicationUpgradeReceiverFactory from module.appComponent on
 * every get() call, passing null as its second argument.
 */
package app.injection;

public class ApplicationUpgradeReceiverFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ApplicationUpgradeReceiverFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ApplicationUpgradeReceiverFactory(module.appComponent, null);
  }
}
