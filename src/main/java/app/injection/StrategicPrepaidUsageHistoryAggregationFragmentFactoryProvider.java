/*
 * Returns a new AppComponentImpl.StrategicPrepaidUsageHistoryAggregationFragmentFactory on each
 * get, built from the held component's appComponentImpl and a null second constructor argument.
 */
package app.injection;

public class StrategicPrepaidUsageHistoryAggregationFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public StrategicPrepaidUsageHistoryAggregationFragmentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.StrategicPrepaidUsageHistoryAggregationFragmentFactory(component.appComponentImpl, null);
  }
}
