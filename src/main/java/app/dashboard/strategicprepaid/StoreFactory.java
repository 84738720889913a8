package app.dashboard.strategicprepaid;

import app.customer.update.PrepaidOrdersDataSource;
import m0.a.a;

public final class StoreFactory implements a {
  public final a<PrepaidOrdersDataSource> prepaidRepositoryRepositoryProvider;

  public StoreFactory(
      a<PrepaidOrdersDataSource> prepaidRepositoryRepositoryProvider) {
    this.prepaidRepositoryRepositoryProvider = prepaidRepositoryRepositoryProvider;
  }

  @Override
  public Object get() {
    // Each call yields a separate PrepaidOrdersViewModel backed by the PrepaidOrdersDataSource the
    // provider supplies.
    return new PrepaidOrdersViewModel(prepaidRepositoryRepositoryProvider.get());
  }
}
