package app.factory.repository.cache;

import app.customer.update.ServiceSettingsRequestUseCase;
import m0.a.a;

public final class CacheFactory implements a {
  public final a<ServiceSettingsRequestUseCase> cacheRepositoryProvider;

  public CacheFactory(a<ServiceSettingsRequestUseCase> cacheRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public Object get() {
    // Returns a new ServiceSettingsViewModel per call, built on a freshly resolved
    // ServiceSettingsRequestUseCase.
    return new ServiceSettingsViewModel(cacheRepositoryProvider.get());
  }
}
