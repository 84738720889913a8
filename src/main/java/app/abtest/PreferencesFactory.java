/*
 * Builds a new AbTestExpressionEvaluator on every get() call. It passes in the
 * AbTestPercentageProvider fetched from the injected provider at that moment, and nothing is
 * cached here.
 */
package app.abtest;

import javax.inject.Provider;
public final class PreferencesFactory implements Provider {
  public final Provider<AbTestPercentageProvider> storageModelRepositoryProvider;

  public PreferencesFactory(Provider<AbTestPercentageProvider> storageModelRepositoryProvider) {
    this.storageModelRepositoryProvider = storageModelRepositoryProvider;
  }

  @Override
  public Object get() {
    return new AbTestExpressionEvaluator(storageModelRepositoryProvider.get());
  }
}
