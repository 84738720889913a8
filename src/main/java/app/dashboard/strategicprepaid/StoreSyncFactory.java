package app.dashboard.strategicprepaid;

import app.customer.update.PrepaidRechargeDataSource;
import m0.a.a;

public final class StoreSyncFactory implements a {
  public final a<PrepaidRechargeDataSource> prepaidStrategicRepositoryRepositoryProvider;

  public StoreSyncFactory(
      a<PrepaidRechargeDataSource> prepaidStrategicRepositoryRepositoryProvider) {
    this.prepaidStrategicRepositoryRepositoryProvider = prepaidStrategicRepositoryRepositoryProvider;
  }

  @Override
  public Object get() {
    // Each call yields a separate RechargeViewModel backed by the PrepaidRechargeDataSource the
    // provider supplies at that time.
    return new RechargeViewModel(prepaidStrategicRepositoryRepositoryProvider.get());
  }
}
