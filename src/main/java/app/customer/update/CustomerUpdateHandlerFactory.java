/*
 * Returns a new CustomerUpdateHandler on every get(), wrapping the CustomerRepository the source
 * provider supplies at that call; no caching.
 */
package app.customer.update;

import app.cms.api.CustomerRepository;

public final class CustomerUpdateHandlerFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CustomerRepository> source;

   public CustomerUpdateHandlerFactory(javax.inject.Provider<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      CustomerUpdateHandler instance = new CustomerUpdateHandler(this.source.get());
      return instance;
   }
}
