/*
 * Builds a fresh AppComponentImpl.provideLoginFactory from module.appComponent on every get()
 * call, with null second argument.
 */
package app.injection;

public class LoginFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public LoginFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.provideLoginFactory(module.appComponent, null);
  }
}
