package app.inject.factories.payments;

import app.usage.UsageRepository;

/**
 * Each get() returns a new StrategicItemisedUsageUseCase built on the UsageRepository that
 * provider supplies.
 */
public final class PaymentFactory implements m0.a.a {
  public final m0.a.a<UsageRepository> provider;

  public PaymentFactory(m0.a.a<UsageRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    UsageRepository repositoryHolder = provider.get();
    return new StrategicItemisedUsageUseCase(repositoryHolder);
  }
}
