package app.caldador;

import app.customer.update.CustomerHoldingsUseCase;
import m0.a.a;

public final class SyncFactory implements a {
  public final a<CustomerHoldingsUseCase> autoSyncRepositoryProvider;

  public SyncFactory(a<CustomerHoldingsUseCase> autoSyncRepositoryProvider) {
    this.autoSyncRepositoryProvider = autoSyncRepositoryProvider;
  }

  @Override
  public Object get() {
    // Builds a new CaldaDorOffersViewModel per call from the CustomerHoldingsUseCase resolved
    // at that moment.
    return new CaldaDorOffersViewModel(autoSyncRepositoryProvider.get());
  }
}
