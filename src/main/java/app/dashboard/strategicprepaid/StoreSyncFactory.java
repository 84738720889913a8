/*
 * Builds a new RechargeViewModel per get() call using the PrepaidRechargeDataSource fetched from
 * the injected provider. This factory caches nothing between calls.
 */
package app.dashboard.strategicprepaid;

import app.customer.update.PrepaidRechargeDataSource;
import javax.inject.Provider;
public final class StoreSyncFactory implements Provider {
  public final Provider<PrepaidRechargeDataSource> prepaidStrategicRepositoryRepositoryProvider;

  public StoreSyncFactory(
      Provider<PrepaidRechargeDataSource> prepaidStrategicRepositoryRepositoryProvider) {
    this.prepaidStrategicRepositoryRepositoryProvider = prepaidStrategicRepositoryRepositoryProvider;
  }

  @Override
  public Object get() {
    return new RechargeViewModel(prepaidStrategicRepositoryRepositoryProvider.get());
  }
}
