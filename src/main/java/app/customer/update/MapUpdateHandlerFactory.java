/*
 * Returns a new MapUpdateHandler on every get(), built from the CustomerRepository that source
 * yields at that call; nothing is cached.
 */
package app.customer.update;

import app.cms.api.CustomerRepository;

public final class MapUpdateHandlerFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CustomerRepository> source;

   public MapUpdateHandlerFactory(javax.inject.Provider<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      MapUpdateHandler instance = new MapUpdateHandler(this.source.get());
      return instance;
   }
}
