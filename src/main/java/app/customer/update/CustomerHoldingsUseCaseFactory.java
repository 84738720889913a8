/*
 * Each get() builds a fresh CustomerHoldingsUseCase around the CustomerRepository obtained from
 * source at that moment; no instance is reused across calls.
 */
package app.customer.update;

import app.cms.api.CustomerRepository;

public final class CustomerHoldingsUseCaseFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CustomerRepository> source;

   public CustomerHoldingsUseCaseFactory(javax.inject.Provider<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      CustomerHoldingsUseCase instance = new CustomerHoldingsUseCase(this.source.get());
      return instance;
   }
}
