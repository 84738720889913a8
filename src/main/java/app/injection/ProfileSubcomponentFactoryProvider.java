/*
 * Builds a fresh AppComponentImpl.ProfileSubcomponentFactory from module.appComponent on every
 * get() call, passing null as its second argument.
 */
package app.injection;

public class ProfileSubcomponentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public ProfileSubcomponentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ProfileSubcomponentFactory(module.appComponent, null);
  }
}
