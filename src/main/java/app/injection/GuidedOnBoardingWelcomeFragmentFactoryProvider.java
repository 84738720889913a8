/*
 * Builds a fresh AppComponentImpl.GuidedOnBoardingWelcomeFragmentFactory from module.appComponent
 * on every get() call, with null as its second argument.
 */
package app.injection;

public class GuidedOnBoardingWelcomeFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public GuidedOnBoardingWelcomeFragmentFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.GuidedOnBoardingWelcomeFragmentFactory(module.appComponent, null);
  }
}
