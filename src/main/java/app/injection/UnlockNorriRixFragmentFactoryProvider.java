/*
 * Builds a fresh AppComponentImpl.UnlockNorriRixFragmentFactory from module.appComponent on every
 * get() call, passing null as its second argument.
 */
package app.injection;

public class UnlockNorriRixFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public UnlockNorriRixFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.UnlockNorriRixFragmentFactory(module.appComponent, null);
  }
}
