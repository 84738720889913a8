/*
 * Builds a fresh AppComponentImpl.AboutNorriRixFragmentFactory from module.appComponent on every
 * get() call, passing null as its second argument.
 */
package app.injection;

public class AboutNorriRixFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public AboutNorriRixFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.AboutNorriRixFragmentFactory(module.appComponent, null);
  }
}
