/*
 * Creates a new PrepaidOrdersViewModel per get() call. It receives the PrepaidOrdersDataSource
 * obtained from the injected provider each time get() runs.
 */
package app.dashboard.strategicprepaid;

import app.customer.update.PrepaidOrdersDataSource;
import javax.inject.Provider;
public final class StoreFactory implements Provider {
  public final Provider<PrepaidOrdersDataSource> prepaidRepositoryRepositoryProvider;

  public StoreFactory(
      Provider<PrepaidOrdersDataSource> prepaidRepositoryRepositoryProvider) {
    this.prepaidRepositoryRepositoryProvider = prepaidRepositoryRepositoryProvider;
  }

  @Override
  public Object get() {
    return new PrepaidOrdersViewModel(prepaidRepositoryRepositoryProvider.get());
  }
}
