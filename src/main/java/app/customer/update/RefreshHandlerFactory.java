/*
 * Returns a new RefreshHandler on every get(), wrapping the CustomerRepository obtained from
 * source at that call; no caching.
 */
package app.customer.update;

import app.cms.api.CustomerRepository;

public final class RefreshHandlerFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CustomerRepository> source;

   public RefreshHandlerFactory(javax.inject.Provider<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      RefreshHandler instance = new RefreshHandler(this.source.get());
      return instance;
   }
}
