/*
 * Builds a fresh AppComponentImpl.EntryInjectorFactory from module.appComponent on every get()
 * call, with null second argument.
 */
package app.injection;

public class EntryInjectorFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl module;

  public EntryInjectorFactoryProvider(AppComponentImpl module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.EntryInjectorFactory(module.appComponent, null);
  }
}
