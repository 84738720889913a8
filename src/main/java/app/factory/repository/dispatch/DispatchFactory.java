/*
 * Creates a new OffersV2Query per get() call, wrapping the OffersV2UseCase fetched from the
 * injected provider at that time.
 */
package app.factory.repository.dispatch;

import app.customer.update.OffersV2UseCase;
import javax.inject.Provider;
public final class DispatchFactory implements Provider {
  public final Provider<OffersV2UseCase> repositoryProvider;

  public DispatchFactory(Provider<OffersV2UseCase> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new OffersV2Query(repositoryProvider.get());
  }
}
