/*
 * Builds a fresh AppComponentImpl.AccountInjectorFactory from module.appComponent on every get()
 * call, passing null as its second argument.
 */
package app.injection;

public class AccountInjectorFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public AccountInjectorFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.AccountInjectorFactory(module.appComponent, null);
  }
}
