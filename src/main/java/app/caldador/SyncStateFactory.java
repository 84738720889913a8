/*
 * Builds a new PaymentAgreementQuery per get() call. It uses the CustomerHoldingsRefreshUseCase
 * resolved through the injected provider when get() runs, not at construction.
 */
package app.caldador;

import app.customer.update.CustomerHoldingsRefreshUseCase;
import javax.inject.Provider;
public final class SyncStateFactory implements Provider {
  public final Provider<CustomerHoldingsRefreshUseCase> autoSyncStateRepositoryProvider;

  public SyncStateFactory(
      Provider<CustomerHoldingsRefreshUseCase> autoSyncStateRepositoryProvider) {
    this.autoSyncStateRepositoryProvider = autoSyncStateRepositoryProvider;
  }

  @Override
  public Object get() {
    return new PaymentAgreementQuery(autoSyncStateRepositoryProvider.get());
  }
}
