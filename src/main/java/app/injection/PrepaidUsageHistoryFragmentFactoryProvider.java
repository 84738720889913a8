/*
 * Returns a new AppComponentImpl.PrepaidUsageHistoryFragmentFactory on each get, built from the
 * held component's appComponentImpl and a null second argument.
 */
package app.injection;

public class PrepaidUsageHistoryFragmentFactoryProvider implements javax.inject.Provider {
  public final AppComponentImpl component;

  public PrepaidUsageHistoryFragmentFactoryProvider(AppComponentImpl component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponentImpl.PrepaidUsageHistoryFragmentFactory(component.appComponentImpl, null);
  }
}
