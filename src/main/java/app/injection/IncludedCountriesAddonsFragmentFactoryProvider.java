/*
 * Builds a fresh AppComponentImpl.IncludedCountriesAddonsFragmentFactory from module.appComponent
 * on every get() call, with null as its second argument.
 */
package app.injection;

public class IncludedCountriesAddonsFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public IncludedCountriesAddonsFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.IncludedCountriesAddonsFragmentFactory(module.appComponent, null);
  }
}
