package app.abtest;

import m0.a.a;

public final class PreferencesFactory implements a {
  public final a<AbTestPercentageProvider> storageModelRepositoryProvider;

  public PreferencesFactory(a<AbTestPercentageProvider> storageModelRepositoryProvider) {
    this.storageModelRepositoryProvider = storageModelRepositoryProvider;
  }

  @Override
  public Object get() {
    // The evaluator receives the AbTestPercentageProvider resolved at call time; nothing is
    // reused.
    return new AbTestExpressionEvaluator(storageModelRepositoryProvider.get());
  }
}
