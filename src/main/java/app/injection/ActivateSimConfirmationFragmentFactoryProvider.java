/*
 * Builds a fresh AppComponentImpl.ActivateSimConfirmationFragmentFactory from module.appComponent
 * on every get() call, with null as its second argument.
 */
package app.injection;

public class ActivateSimConfirmationFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ActivateSimConfirmationFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ActivateSimConfirmationFragmentFactory(module.appComponent, null);
  }
}
