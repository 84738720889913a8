/*
 * Each get returns a new AppComponentImpl.ServiceBindingFactory from the held component's
 * appComponentImpl and a null argument.
 */
package app.injection;

public class ServiceBindingFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public ServiceBindingFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceBindingFactory(component.appComponentImpl, null);
  }
}
