/*
 * Returns a new ServiceSettingsViewModel per get() call, built from the
 * ServiceSettingsRequestUseCase that the injected provider yields at that moment.
 */
package app.factory.repository.cache;

import app.customer.update.ServiceSettingsRequestUseCase;
import javax.inject.Provider;
public final class CacheFactory implements Provider {
  public final Provider<ServiceSettingsRequestUseCase> cacheRepositoryProvider;

  public CacheFactory(Provider<ServiceSettingsRequestUseCase> cacheRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public Object get() {
    return new ServiceSettingsViewModel(cacheRepositoryProvider.get());
  }
}
