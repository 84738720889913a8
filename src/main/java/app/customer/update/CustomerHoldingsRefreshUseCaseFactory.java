/*
 * Returns a new CustomerHoldingsRefreshUseCase on every get(), passing it the CustomerRepository
 * the source provider yields at that call; nothing is cached between calls.
 */
package app.customer.update;

import app.cms.api.CustomerRepository;

public final class CustomerHoldingsRefreshUseCaseFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CustomerRepository> source;

   public CustomerHoldingsRefreshUseCaseFactory(javax.inject.Provider<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      CustomerHoldingsRefreshUseCase instance = new CustomerHoldingsRefreshUseCase(this.source.get());
      return instance;
   }
}
