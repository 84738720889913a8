/*
 * Builds a fresh AppComponentImpl.AppLockActivityFactory from module.appComponent on every get()
 * call, passing null as its second argument.
 */
package app.injection;

public class AppLockActivityFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public AppLockActivityFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.AppLockActivityFactory(module.appComponent, null);
  }
}
