/*
 * Each get returns a new AppComponentImpl.ServiceDetailFactory from the held component's
 * appComponentImpl and a null argument.
 */
package app.injection;

public class ServiceDetailFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public ServiceDetailFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceDetailFactory(component.appComponentImpl, null);
  }
}
