/*
 * Returns a new AppComponentImpl.StrategicPrepaidItemisedUsageHistoryFragmentFactory on each get,
 * built from the held component's appComponentImpl and a null second argument.
 */
package app.injection;

public class StrategicPrepaidItemisedUsageHistoryFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public StrategicPrepaidItemisedUsageHistoryFragmentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.StrategicPrepaidItemisedUsageHistoryFragmentFactory(component.appComponentImpl, null);
  }
}
