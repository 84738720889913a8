package app.msisdn.accounts;

import app.customer.update.CustomerProfileUseCase;

public final class MsisdnInspectSearchProvider implements m0.a.a {
  public final m0.a.a<CustomerProfileUseCase> provider;

  public MsisdnInspectSearchProvider(m0.a.a<CustomerProfileUseCase> provider) {
    this.provider = provider;
  }

  /**
   * Each call builds a new MsisdnInspectSearch around the resolved use case.
   */
  @Override
  public Object get() {
    return new MsisdnInspectSearch(provider.get());
  }
}
