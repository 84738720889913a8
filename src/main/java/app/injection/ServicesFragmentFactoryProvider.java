/*
 * Builds a fresh AppComponentImpl.ServicesFragmentFactory from module.appComponent on every get()
 * call, passing null as its second argument.
 */
package app.injection;

public class ServicesFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ServicesFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServicesFragmentFactory(module.appComponent, null);
  }
}
