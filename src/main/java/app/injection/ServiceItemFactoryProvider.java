/*
 * Each get returns a new AppComponentImpl.ServiceItemFactory from the held component's
 * appComponentImpl and a null argument.
 */
package app.injection;

public class ServiceItemFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public ServiceItemFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceItemFactory(component.appComponentImpl, null);
  }
}
