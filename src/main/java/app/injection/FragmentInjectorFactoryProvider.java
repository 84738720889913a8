/*
 * Builds a fresh AppComponentImpl.FragmentInjectorFactory from module.appComponent on every get()
 * call, passing null as its second argument.
 */
package app.injection;

public class FragmentInjectorFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public FragmentInjectorFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.FragmentInjectorFactory(module.appComponent, null);
  }
}
