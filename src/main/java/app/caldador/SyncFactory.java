package app.caldador;

import app.customer.update.CustomerHoldingsUseCase;
import javax.inject.Provider;
public final class SyncFactory implements Provider {
  public final Provider<CustomerHoldingsUseCase> autoSyncRepositoryProvider;

  public SyncFactory(Provider<CustomerHoldingsUseCase> autoSyncRepositoryProvider) {
    this.autoSyncRepositoryProvider = autoSyncRepositoryProvider;
  }

  @Override
  public Object get() {
    // Builds a new CaldaDorOffersViewModel per call from the CustomerHoldingsUseCase resolved
    // at that moment.
    return new CaldaDorOffersViewModel(autoSyncRepositoryProvider.get());
  }
}
