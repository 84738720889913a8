/*
 * Returns a new AppComponentImpl.StrategicPrepaidIRDetailFragmentFactory on each get, built from
 * the held component's appComponentImpl and a null second argument.
 */
package app.injection;

public class StrategicPrepaidIRDetailFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public StrategicPrepaidIRDetailFragmentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.StrategicPrepaidIRDetailFragmentFactory(component.appComponentImpl, null);
  }
}
