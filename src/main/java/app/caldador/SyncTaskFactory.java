package app.caldador;

import app.customer.update.SetupCaldaDorUseCase;
import javax.inject.Provider;
public final class SyncTaskFactory implements Provider {
  public final Provider<SetupCaldaDorUseCase> autoSyncTaskRepositoryProvider;

  public SyncTaskFactory(Provider<SetupCaldaDorUseCase> autoSyncTaskRepositoryProvider) {
    this.autoSyncTaskRepositoryProvider = autoSyncTaskRepositoryProvider;
  }

  @Override
  public Object get() {
    // Each call returns a new SetupCaldaDorQuery; the use case is looked up each time.
    return new SetupCaldaDorQuery(autoSyncTaskRepositoryProvider.get());
  }
}
