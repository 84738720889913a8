/*
 * Each get returns a new AppComponentImpl.ServiceSummaryFragmentFactory from the held component's
 * appComponentImpl and a null second argument.
 */
package app.injection;

public class ServiceSummaryFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public ServiceSummaryFragmentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceSummaryFragmentFactory(component.appComponentImpl, null);
  }
}
