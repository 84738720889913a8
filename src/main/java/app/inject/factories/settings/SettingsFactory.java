/*
 * Returns a new SubmitFeedbackUseCase per get() call, built from the SupportRepository fetched
 * from the stored provider at call time.
 */
package app.inject.factories.settings;

import app.support.SupportRepository;

public final class SettingsFactory implements javax.inject.Provider {
  public final javax.inject.Provider<SupportRepository> provider;

  public SettingsFactory(javax.inject.Provider<SupportRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    SupportRepository store = provider.get();
    return new SubmitFeedbackUseCase(store);
  }
}
