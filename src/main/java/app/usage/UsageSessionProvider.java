/*
 * Assembles a UsageRepository on each get() call. The UsageNetworkRepo is passed to the
 * constructor, and the injected String and UserScopedCache are then written to apiBaseUrl and
 * databaseDataSource.
 */
package app.usage;

import app.cache.UserScopedCache;

import javax.inject.Provider;

public final class UsageSessionProvider implements Provider<UsageRepository> {
  public final Provider<UsageNetworkRepo> usageRequestProvider;

  public final Provider<String> usageKeyProvider;

  public final Provider<UserScopedCache> sessionManagerProvider;

  public UsageSessionProvider(
      Provider<UsageNetworkRepo> usageRequestProvider,
      Provider<String> usageKeyProvider,
      Provider<UserScopedCache> sessionManagerProvider) {
    this.usageRequestProvider = usageRequestProvider;
    this.usageKeyProvider = usageKeyProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public UsageRepository get() {
    UsageRepository repository = new UsageRepository(usageRequestProvider.get());
    // These fields are assigned only after the constructor returns, so code in UsageRepository's
    // constructor does not yet see these values.
    repository.apiBaseUrl = usageKeyProvider.get();
    repository.databaseDataSource = sessionManagerProvider.get();
    return repository;
  }
}
