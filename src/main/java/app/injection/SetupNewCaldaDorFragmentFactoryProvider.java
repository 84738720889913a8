/*
 * Builds a fresh AppComponentImpl.SetupNewCaldaDorFragmentFactory from module.appComponent on
 * every get() call, passing null as its second argument.
 */
package app.injection;

public class SetupNewCaldaDorFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public SetupNewCaldaDorFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.SetupNewCaldaDorFragmentFactory(module.appComponent, null);
  }
}
