/*
 * Builds a fresh AppComponentImpl.SupportFragmentFactory from module.appComponent on every get()
 * call, passing null as its second argument.
 */
package app.injection;

public class SupportFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public SupportFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.SupportFragmentFactory(module.appComponent, null);
  }
}
