package app.customer.update;

import app.cms.api.CustomerRepository;

/**
 * Each get() returns a new CustomerHoldingsUseCase built from the CustomerRepository source yields
 * then.
 */
public final class CustomerHoldingsUseCaseFactory implements m0.a.a {
   public final m0.a.a<CustomerRepository> source;

   public CustomerHoldingsUseCaseFactory(m0.a.a<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      CustomerHoldingsUseCase instance = new CustomerHoldingsUseCase(this.source.get());
      return instance;
   }
}
