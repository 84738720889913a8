/*
 * Returns a new AppComponentImpl.CaldaDorSuccessModalFragmentFactory on each get, built from the
 * held component's appComponentImpl and a null second argument.
 */
package app.injection;

public class CaldaDorSuccessModalFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public CaldaDorSuccessModalFragmentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.CaldaDorSuccessModalFragmentFactory(component.appComponentImpl, null);
  }
}
