/*
 * Assembles a SupportRepository on each get() call. The SupportNetworkRepo and UserAccountManager
 * go to the constructor, and the injected String and UserScopedCache are then stored in apiBaseUrl
 * and databaseDataSource.
 */
package app.support;

import app.account.store.UserAccountManager;
import app.cache.UserScopedCache;

import javax.inject.Provider;

public final class SupportSessionProvider implements Provider<SupportRepository> {
  public final Provider<SupportNetworkRepo> supportRequestProvider;

  /**
   * Supplies the UserAccountManager that becomes the repository's second constructor argument.
   */
  public final Provider<UserAccountManager> configHolderProvider;

  public final Provider<String> supportKeyProvider;

  public final Provider<UserScopedCache> sessionManagerProvider;

  public SupportSessionProvider(
      Provider<SupportNetworkRepo> supportRequestProvider,
      Provider<UserAccountManager> configHolderProvider,
      Provider<String> supportKeyProvider,
      Provider<UserScopedCache> sessionManagerProvider) {
    this.supportRequestProvider = supportRequestProvider;
    this.configHolderProvider = configHolderProvider;
    this.supportKeyProvider = supportKeyProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SupportRepository get() {
    SupportRepository repository = new SupportRepository(
        supportRequestProvider.get(),
        configHolderProvider.get());
    // Both fields are written after the constructor returns, so code in SupportRepository's
    // constructor does not yet see these values.
    repository.apiBaseUrl = supportKeyProvider.get();
    repository.databaseDataSource = sessionManagerProvider.get();
    return repository;
  }
}
