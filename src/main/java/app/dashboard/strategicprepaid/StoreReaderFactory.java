package app.dashboard.strategicprepaid;

import app.customer.update.MapUpdateHandler;
import m0.a.a;

public final class StoreReaderFactory implements a {
  public final a<MapUpdateHandler> prepaidRetrieveRepositoryRepositoryProvider;

  public StoreReaderFactory(
      a<MapUpdateHandler> prepaidRetrieveRepositoryRepositoryProvider) {
    this.prepaidRetrieveRepositoryRepositoryProvider = prepaidRetrieveRepositoryRepositoryProvider;
  }

  @Override
  public Object get() {
    // Builds a new RechargeHistoryViewModel per call from the MapUpdateHandler the provider
    // returns when get runs.
    return new RechargeHistoryViewModel(prepaidRetrieveRepositoryRepositoryProvider.get());
  }
}
