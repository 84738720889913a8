/*
 * Returns a new AppComponentImpl.IRDayPassCountryListFragmentFactory on each get, built from the
 * held component's appComponentImpl and a null second argument.
 */
package app.injection;

public class IRDayPassCountryListFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public IRDayPassCountryListFragmentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.IRDayPassCountryListFragmentFactory(component.appComponentImpl, null);
  }
}
