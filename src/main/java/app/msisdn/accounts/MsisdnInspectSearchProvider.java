/*
 * Each get resolves a CustomerProfileUseCase from the held provider and wraps it in a new
 * MsisdnInspectSearch.
 */
package app.msisdn.accounts;

import app.customer.update.CustomerProfileUseCase;

public final class MsisdnInspectSearchProvider implements javax.inject.Provider {
  public final javax.inject.Provider<CustomerProfileUseCase> provider;

  public MsisdnInspectSearchProvider(javax.inject.Provider<CustomerProfileUseCase> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new MsisdnInspectSearch(provider.get());
  }
}
