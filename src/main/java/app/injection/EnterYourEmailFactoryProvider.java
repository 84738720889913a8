/*
 * Builds a fresh AppComponentImpl.provideEnterYourEmailFactory from module.appComponent on every
 * get() call, passing null as its second argument.
 */
package app.injection;

public class EnterYourEmailFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public EnterYourEmailFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.provideEnterYourEmailFactory(module.appComponent, null);
  }
}
