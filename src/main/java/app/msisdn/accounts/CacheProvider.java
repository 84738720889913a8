/*
 * Wraps a MsisdnCustomerHoldingsUseCase in a new CustomerHoldingsSearch; every get call resolves
 * the held provider again rather than reusing an earlier result.
 */
package app.msisdn.accounts;

import app.customer.update.MsisdnCustomerHoldingsUseCase;

public final class CacheProvider implements javax.inject.Provider {
  public final javax.inject.Provider<MsisdnCustomerHoldingsUseCase> cacheProvider;

  public CacheProvider(javax.inject.Provider<MsisdnCustomerHoldingsUseCase> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object get() {
    return new CustomerHoldingsSearch(cacheProvider.get());
  }
}
