/*
 * Returns a new AppComponentImpl.ScreenSubcomponentFactory on each get, built from the held
 * component's appComponentImpl and a null second argument.
 */
package app.injection;

public class ScreenSubcomponentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public ScreenSubcomponentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.ScreenSubcomponentFactory(component.appComponentImpl, null);
  }
}
