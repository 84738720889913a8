package app.inject.factories.payments;

import app.usage.UsageRepository;

/**
 * Each get() wraps the UsageRepository from provider in a new UsageRepositoryHolder, so holders
 * are never shared.
 */
public final class PaymentReceiptFactory implements m0.a.a {
  public final m0.a.a<UsageRepository> provider;

  public PaymentReceiptFactory(m0.a.a<UsageRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    UsageRepository repositoryHolder = provider.get();
    return new UsageRepositoryHolder(repositoryHolder);
  }
}
