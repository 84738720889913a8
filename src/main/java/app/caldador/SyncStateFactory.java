package app.caldador;

import app.customer.update.CustomerHoldingsRefreshUseCase;
import m0.a.a;

public final class SyncStateFactory implements a {
  public final a<CustomerHoldingsRefreshUseCase> autoSyncStateRepositoryProvider;

  public SyncStateFactory(
      a<CustomerHoldingsRefreshUseCase> autoSyncStateRepositoryProvider) {
    this.autoSyncStateRepositoryProvider = autoSyncStateRepositoryProvider;
  }

  @Override
  public Object get() {
    // Builds a PaymentAgreementQuery from the CustomerHoldingsRefreshUseCase; the provider is
    // asked again on every call.
    return new PaymentAgreementQuery(autoSyncStateRepositoryProvider.get());
  }
}
