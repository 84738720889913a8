/*
 * Returns a new AppComponentImpl.FeatureSubcomponentFactory on each get, built from the held
 * component's appComponentImpl and a null second argument.
 */
package app.injection;

public class FeatureSubcomponentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public FeatureSubcomponentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.FeatureSubcomponentFactory(component.appComponentImpl, null);
  }
}
