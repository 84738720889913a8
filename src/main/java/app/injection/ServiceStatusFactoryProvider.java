/*
 * Each get returns a new AppComponentImpl.ServiceStatusFactory from the held component's
 * appComponentImpl and a null argument.
 */
package app.injection;

public class ServiceStatusFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public ServiceStatusFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceStatusFactory(component.appComponentImpl, null);
  }
}
