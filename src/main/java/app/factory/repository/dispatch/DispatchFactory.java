package app.factory.repository.dispatch;

import app.customer.update.OffersV2UseCase;
import m0.a.a;

public final class DispatchFactory implements a {
  public final a<OffersV2UseCase> repositoryProvider;

  public DispatchFactory(a<OffersV2UseCase> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    // Builds a new OffersV2Query around the OffersV2UseCase on each call.
    return new OffersV2Query(repositoryProvider.get());
  }
}
