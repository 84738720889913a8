/*
 * Builds a fresh AppComponentImpl.FullScreenActivityFactory from module.appComponent on every
 * get() call, passing null as its second argument.
 */
package app.injection;

public class FullScreenActivityFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public FullScreenActivityFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.FullScreenActivityFactory(module.appComponent, null);
  }
}
