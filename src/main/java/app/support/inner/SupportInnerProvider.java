/*
 * Supplies a new ZalviLiaUseCase on each get() call, constructed around the SupportRepository that
 * its provider returns at that call.
 */
package app.support.inner;

import app.support.SupportRepository;

import javax.inject.Provider;

public final class SupportInnerProvider implements Provider<ZalviLiaUseCase> {
  public final Provider<SupportRepository> supportRequestProvider;

  public SupportInnerProvider(Provider<SupportRepository> supportRequestProvider) {
    this.supportRequestProvider = supportRequestProvider;
  }

  @Override
  public ZalviLiaUseCase get() {
    return new ZalviLiaUseCase(supportRequestProvider.get());
  }
}
