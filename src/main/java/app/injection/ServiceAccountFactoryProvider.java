/*
 * Each get returns a new AppComponentImpl.ServiceAccountFactory from the held component's
 * appComponentImpl and a null argument.
 */
package app.injection;

public class ServiceAccountFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public ServiceAccountFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ServiceAccountFactory(component.appComponentImpl, null);
  }
}
