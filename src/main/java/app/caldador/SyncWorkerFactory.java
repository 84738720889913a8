package app.caldador;

import app.customer.update.DeactivateCaldaDorUseCase;
import m0.a.a;

public final class SyncWorkerFactory implements a {
  public final a<DeactivateCaldaDorUseCase> autoSyncWorkerRepositoryProvider;

  public SyncWorkerFactory(
      a<DeactivateCaldaDorUseCase> autoSyncWorkerRepositoryProvider) {
    this.autoSyncWorkerRepositoryProvider = autoSyncWorkerRepositoryProvider;
  }

  @Override
  public Object get() {
    // Builds a new DeactivateCaldaDorViewModel per call; the use case is resolved at call
    // time, not at construction.
    return new DeactivateCaldaDorViewModel(autoSyncWorkerRepositoryProvider.get());
  }
}
