package app.customer.update;

import app.cms.api.CustomerRepository;

/**
 * Each get() returns a new MapUpdateHandler built from the CustomerRepository source yields then.
 */
public final class MapUpdateHandlerFactory implements m0.a.a {
   public final m0.a.a<CustomerRepository> source;

   public MapUpdateHandlerFactory(m0.a.a<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      MapUpdateHandler instance = new MapUpdateHandler(this.source.get());
      return instance;
   }
}
