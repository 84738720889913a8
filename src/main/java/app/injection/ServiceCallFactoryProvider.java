/*
 * Each get returns a new AppComponentImpl.ServiceCallFactory from the held component's
 * appComponentImpl and a null argument.
 */
package app.injection;

public class ServiceCallFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public ServiceCallFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceCallFactory(component.appComponentImpl, null);
  }
}
