/*
 * Builds a new ServiceSettingsUpdateViewModel on each get() call from two dependencies, each
 * resolved through its own provider at call time.
 */
package app.factory.repository.cache;

import app.customer.update.ServiceSettingsUpdateUseCase;
import app.inject.factories.orders.CustomerFlagUseCase;
import javax.inject.Provider;
public final class CacheStoreFactory implements Provider {
  public final Provider<ServiceSettingsUpdateUseCase> cacheStoreRepositoryProvider;

  public final Provider<CustomerFlagUseCase> cacheConfigRepositoryProvider;

  public CacheStoreFactory(Provider<ServiceSettingsUpdateUseCase> cacheStoreRepositoryProvider,
      Provider<CustomerFlagUseCase> cacheConfigRepositoryProvider) {
    this.cacheStoreRepositoryProvider = cacheStoreRepositoryProvider;
    this.cacheConfigRepositoryProvider = cacheConfigRepositoryProvider;
  }

  @Override
  public Object get() {
    // Argument order matters here. The ServiceSettingsUpdateUseCase comes first and the
    // CustomerFlagUseCase second, so the update provider is queried before the flag provider.
    return new ServiceSettingsUpdateViewModel(cacheStoreRepositoryProvider.get(), cacheConfigRepositoryProvider.get());
  }
}
