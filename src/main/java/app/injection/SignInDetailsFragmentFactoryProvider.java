/*
 * Builds a fresh AppComponentImpl.SignInDetailsFragmentFactory from module.appComponent on every
 * get() call, passing null as its second argument.
 */
package app.injection;

public class SignInDetailsFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public SignInDetailsFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.SignInDetailsFragmentFactory(module.appComponent, null);
  }
}
