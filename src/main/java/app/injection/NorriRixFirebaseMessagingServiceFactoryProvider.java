/*
 * Returns a new AppComponentImpl.NorriRixFirebaseMessagingServiceFactory on each get, built from
 * the held component's appComponentImpl and a null second argument.
 */
package app.injection;

public class NorriRixFirebaseMessagingServiceFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public NorriRixFirebaseMessagingServiceFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.NorriRixFirebaseMessagingServiceFactory(component.appComponentImpl, null);
  }
}
