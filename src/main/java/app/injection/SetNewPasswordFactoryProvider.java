/*
 * Builds a fresh AppComponentImpl.provideSetNewPasswordFactory from module.appComponent on every
 * get() call, passing null as its second argument.
 */
package app.injection;

public class SetNewPasswordFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public SetNewPasswordFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.provideSetNewPasswordFactory(module.appComponent, null);
  }
}
