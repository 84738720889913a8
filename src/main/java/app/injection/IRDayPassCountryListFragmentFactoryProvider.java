package app.injection;

public class IRDayPassCountryListFragmentFactoryProvider implements m0.a.a {
  public final AppComponentImpl component;

  public IRDayPassCountryListFragmentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  /**
   * Each get() builds a fresh factory bound to the component's appComponentImpl.
   */
  @Override
  public Object get() {
    return new AppComponentImpl.IRDayPassCountryListFragmentFactory(component.appComponentImpl, null);
  }
}
