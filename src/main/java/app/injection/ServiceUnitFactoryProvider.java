/*
 * Each get returns a new AppComponentImpl.ServiceUnitFactory from the held component's
 * appComponentImpl and a null argument.
 */
package app.injection;

public class ServiceUnitFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public ServiceUnitFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceUnitFactory(component.appComponentImpl, null);
  }
}
