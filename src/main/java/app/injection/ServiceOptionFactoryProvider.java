/*
 * Each get returns a new AppComponentImpl.ServiceOptionFactory from the held component's
 * appComponentImpl and a null argument.
 */
package app.injection;

public class ServiceOptionFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public ServiceOptionFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceOptionFactory(component.appComponentImpl, null);
  }
}
