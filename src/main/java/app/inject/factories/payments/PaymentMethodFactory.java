/*
 * Builds a new UsageHistoryUseCase on every get() call from the UsageRepository its provider
 * returns then; callers cast the Object result.
 */
package app.inject.factories.payments;

import app.usage.UsageRepository;

public final class PaymentMethodFactory implements javax.inject.Provider {
  public final javax.inject.Provider<UsageRepository> provider;

  public PaymentMethodFactory(javax.inject.Provider<UsageRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    UsageRepository repositoryHolder = provider.get();
    return new UsageHistoryUseCase(repositoryHolder);
  }
}
