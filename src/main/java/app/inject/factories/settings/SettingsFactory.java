package app.inject.factories.settings;

import app.support.SupportRepository;

/**
 * Every get() call wraps the SupportRepository from provider in a new SubmitFeedbackUseCase.
 */
public final class SettingsFactory implements m0.a.a {
  public final m0.a.a<SupportRepository> provider;

  public SettingsFactory(m0.a.a<SupportRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    SupportRepository store = provider.get();
    return new SubmitFeedbackUseCase(store);
  }
}
