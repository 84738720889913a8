/*
 * Produces a new RechargeHistoryViewModel on each get() call. Its MapUpdateHandler dependency is
 * looked up through the injected provider at call time rather than stored once.
 */
package app.dashboard.strategicprepaid;

import app.customer.update.MapUpdateHandler;
import javax.inject.Provider;
public final class StoreReaderFactory implements Provider {
  public final Provider<MapUpdateHandler> prepaidRetrieveRepositoryRepositoryProvider;

  public StoreReaderFactory(
      Provider<MapUpdateHandler> prepaidRetrieveRepositoryRepositoryProvider) {
    this.prepaidRetrieveRepositoryRepositoryProvider = prepaidRetrieveRepositoryRepositoryProvider;
  }

  @Override
  public Object get() {
    return new RechargeHistoryViewModel(prepaidRetrieveRepositoryRepositoryProvider.get());
  }
}
