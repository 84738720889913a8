package app.caldador;

import app.customer.update.SetupCaldaDorUseCase;
import m0.a.a;

public final class SyncTaskFactory implements a {
  public final a<SetupCaldaDorUseCase> autoSyncTaskRepositoryProvider;

  public SyncTaskFactory(a<SetupCaldaDorUseCase> autoSyncTaskRepositoryProvider) {
    this.autoSyncTaskRepositoryProvider = autoSyncTaskRepositoryProvider;
  }

  @Override
  public Object get() {
    // Each call returns a new SetupCaldaDorQuery; the use case is looked up each time.
    return new SetupCaldaDorQuery(autoSyncTaskRepositoryProvider.get());
  }
}
