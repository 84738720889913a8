/*
 * Assembles a BillingRepository on each get() call. The BillingNetworkRepo goes to the
 * constructor, and the injected String and UserScopedCache are then written into the apiBaseUrl
 * and databaseDataSource fields.
 */
package app.billing;

import app.cache.UserScopedCache;

import javax.inject.Provider;

public final class BillingSessionProvider implements Provider<BillingRepository> {
  public final Provider<BillingNetworkRepo> billingRequestProvider;

  public final Provider<String> billingKeyProvider;

  public final Provider<UserScopedCache> sessionManagerProvider;

  public BillingSessionProvider(
      Provider<BillingNetworkRepo> billingRequestProvider,
      Provider<String> billingKeyProvider,
      Provider<UserScopedCache> sessionManagerProvider) {
    this.billingRequestProvider = billingRequestProvider;
    this.billingKeyProvider = billingKeyProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public BillingRepository get() {
    BillingRepository repository = new BillingRepository(billingRequestProvider.get());
    // These two fields are set only after the constructor returns, so code in BillingRepository's
    // constructor does not yet see these values.
    repository.apiBaseUrl = billingKeyProvider.get();
    repository.databaseDataSource = sessionManagerProvider.get();
    return repository;
  }
}
