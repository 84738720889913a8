/*
 * Builds a fresh AppComponentImpl.MainActivityFactory from module.appComponent on every get()
 * call, with null second argument.
 */
package app.injection;

public class MainActivityFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public MainActivityFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.MainActivityFactory(module.appComponent, null);
  }
}
