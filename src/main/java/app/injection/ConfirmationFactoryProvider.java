/*
 * Builds a fresh AppComponentImpl.provideConfirmationFactory from module.appComponent on every
 * get() call, with null second argument.
 */
package app.injection;

public class ConfirmationFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ConfirmationFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.provideConfirmationFactory(module.appComponent, null);
  }
}
