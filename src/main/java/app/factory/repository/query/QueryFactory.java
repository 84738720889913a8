/*
 * Returns a new MediaOffersViewModel on every get() call, constructed with the RefreshHandler that
 * the injected provider supplies when get() runs.
 */
package app.factory.repository.query;

import app.customer.update.RefreshHandler;
import javax.inject.Provider;
public final class QueryFactory implements Provider {
  public final Provider<RefreshHandler> offersRepositoryRepositoryProvider;

  public QueryFactory(Provider<RefreshHandler> offersRepositoryRepositoryProvider) {
    this.offersRepositoryRepositoryProvider = offersRepositoryRepositoryProvider;
  }

  @Override
  public Object get() {
    return new MediaOffersViewModel(offersRepositoryRepositoryProvider.get());
  }
}
