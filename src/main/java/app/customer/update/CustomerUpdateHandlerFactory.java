package app.customer.update;

import app.cms.api.CustomerRepository;

/**
 * Each get() returns a new CustomerUpdateHandler built from the CustomerRepository source yields
 * then.
 */
public final class CustomerUpdateHandlerFactory implements m0.a.a {
   public final m0.a.a<CustomerRepository> source;

   public CustomerUpdateHandlerFactory(m0.a.a<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      CustomerUpdateHandler instance = new CustomerUpdateHandler(this.source.get());
      return instance;
   }
}
