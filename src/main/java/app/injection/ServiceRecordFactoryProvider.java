/*
 * Each get returns a new AppComponentImpl.ServiceRecordFactory from the held component's
 * appComponentImpl and a null argument.
 */
package app.injection;

public class ServiceRecordFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public ServiceRecordFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceRecordFactory(component.appComponentImpl, null);
  }
}
