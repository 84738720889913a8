/*
 * Returns a new AppComponentImpl.DavinciErrorSubcomponentFactory on each get, built from the held
 * component's appComponentImpl and a null second argument.
 */
package app.injection;

public class DavinciErrorSubcomponentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public DavinciErrorSubcomponentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.DavinciErrorSubcomponentFactory(component.appComponentImpl, null);
  }
}
