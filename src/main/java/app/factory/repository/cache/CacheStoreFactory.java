package app.factory.repository.cache;

import app.customer.update.ServiceSettingsUpdateUseCase;
import app.inject.factories.orders.CustomerFlagUseCase;
import m0.a.a;

public final class CacheStoreFactory implements a {
  public final a<ServiceSettingsUpdateUseCase> cacheStoreRepositoryProvider;

  public final a<CustomerFlagUseCase> cacheConfigRepositoryProvider;

  public CacheStoreFactory(a<ServiceSettingsUpdateUseCase> cacheStoreRepositoryProvider,
      a<CustomerFlagUseCase> cacheConfigRepositoryProvider) {
    this.cacheStoreRepositoryProvider = cacheStoreRepositoryProvider;
    this.cacheConfigRepositoryProvider = cacheConfigRepositoryProvider;
  }

  @Override
  public Object get() {
    // Both dependencies are resolved per call: the update use case first, then the customer-flag
    // one, matching ServiceSettingsUpdateViewModel's parameter order.
    return new ServiceSettingsUpdateViewModel(cacheStoreRepositoryProvider.get(), cacheConfigRepositoryProvider.get());
  }
}
