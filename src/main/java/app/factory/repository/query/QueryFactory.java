package app.factory.repository.query;

import app.customer.update.RefreshHandler;
import m0.a.a;

public final class QueryFactory implements a {
  public final a<RefreshHandler> offersRepositoryRepositoryProvider;

  public QueryFactory(a<RefreshHandler> offersRepositoryRepositoryProvider) {
    this.offersRepositoryRepositoryProvider = offersRepositoryRepositoryProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new MediaOffersViewModel around the RefreshHandler that the provider
    // returns.
    return new MediaOffersViewModel(offersRepositoryRepositoryProvider.get());
  }
}
