package app.inject.factories.payments;

import app.usage.UsageRepository;

/**
 * Each get() returns a new UsageHistoryUseCase built on the UsageRepository that provider
 * supplies.
 */
public final class PaymentMethodFactory implements m0.a.a {
  public final m0.a.a<UsageRepository> provider;

  public PaymentMethodFactory(m0.a.a<UsageRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    UsageRepository repositoryHolder = provider.get();
    return new UsageHistoryUseCase(repositoryHolder);
  }
}
