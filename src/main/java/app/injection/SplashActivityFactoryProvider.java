/*
 * Builds a fresh AppComponentImpl.SplashActivityFactory from module.appComponent on every get()
 * call, with null second argument.
 */
package app.injection;

public class SplashActivityFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public SplashActivityFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.SplashActivityFactory(module.appComponent, null);
  }
}
