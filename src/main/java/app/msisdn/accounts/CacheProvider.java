package app.msisdn.accounts;

import app.customer.update.MsisdnCustomerHoldingsUseCase;

public final class CacheProvider implements m0.a.a {
  public final m0.a.a<MsisdnCustomerHoldingsUseCase> cacheProvider;

  public CacheProvider(m0.a.a<MsisdnCustomerHoldingsUseCase> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  /**
   * Builds a CustomerHoldingsSearch and resolves the use case on every call.
   */
  @Override
  public Object get() {
    return new CustomerHoldingsSearch(cacheProvider.get());
  }
}
