package app.caldador;

import app.customer.update.DeactivateCaldaDorUseCase;
import javax.inject.Provider;
public final class SyncWorkerFactory implements Provider {
  public final Provider<DeactivateCaldaDorUseCase> autoSyncWorkerRepositoryProvider;

  public SyncWorkerFactory(
      Provider<DeactivateCaldaDorUseCase> autoSyncWorkerRepositoryProvider) {
    this.autoSyncWorkerRepositoryProvider = autoSyncWorkerRepositoryProvider;
  }

  @Override
  public Object get() {
    // Builds a new DeactivateCaldaDorViewModel per call; the use case is resolved at call
    // time, not at construction.
    return new DeactivateCaldaDorViewModel(autoSyncWorkerRepositoryProvider.get());
  }
}
