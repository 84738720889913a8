/*
 * Builds a fresh AppComponentImpl.ActivityInjectorFactory from module.appComponent on every get()
 * call, passing null as its second argument.
 */
package app.injection;

public class ActivityInjectorFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ActivityInjectorFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ActivityInjectorFactory(module.appComponent, null);
  }
}
