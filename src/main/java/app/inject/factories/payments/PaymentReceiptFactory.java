/*
 * Builds a new UsageRepositoryHolder on every get() call around the UsageRepository its provider
 * returns then; callers cast the Object result.
 */
package app.inject.factories.payments;

import app.usage.UsageRepository;

public final class PaymentReceiptFactory implements javax.inject.Provider {
  public final javax.inject.Provider<UsageRepository> provider;

  public PaymentReceiptFactory(javax.inject.Provider<UsageRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    UsageRepository repositoryHolder = provider.get();
    return new UsageRepositoryHolder(repositoryHolder);
  }
}
