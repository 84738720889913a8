/*
 * Returns a new AppComponentImpl.IRNotificationPreferenceFactory on each get, built from the held
 * component's appComponentImpl and a null second argument.
 */
package app.injection;

public class IRNotificationPreferenceFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public IRNotificationPreferenceFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.IRNotificationPreferenceFactory(component.appComponentImpl, null);
  }
}
