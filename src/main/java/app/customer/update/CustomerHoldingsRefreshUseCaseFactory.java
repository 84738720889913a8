package app.customer.update;

import app.cms.api.CustomerRepository;

/**
 * Each get() returns a new CustomerHoldingsRefreshUseCase built from the CustomerRepository source
 * yields at that call.
 */
public final class CustomerHoldingsRefreshUseCaseFactory implements m0.a.a {
   public final m0.a.a<CustomerRepository> source;

   public CustomerHoldingsRefreshUseCaseFactory(m0.a.a<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      CustomerHoldingsRefreshUseCase instance = new CustomerHoldingsRefreshUseCase(this.source.get());
      return instance;
   }
}
