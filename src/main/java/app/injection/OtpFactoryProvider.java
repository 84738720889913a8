/*
 * Builds a fresh AppComponentImpl.provideOTPFactory from module.appComponent on every get() call,
 * with null second argument.
 */
package app.injection;

public class OtpFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public OtpFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.provideOTPFactory(module.appComponent, null);
  }
}
