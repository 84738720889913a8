/*
 * Builds a fresh AppComponentImpl.ProfileFragmentFactory from module.appComponent on every get()
 * call, passing null as its second argument.
 */
package app.injection;

public class ProfileFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ProfileFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ProfileFragmentFactory(module.appComponent, null);
  }
}
