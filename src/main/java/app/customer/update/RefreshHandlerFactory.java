package app.customer.update;

import app.cms.api.CustomerRepository;

/**
 * Each get() returns a new RefreshHandler built from the CustomerRepository source yields then.
 */
public final class RefreshHandlerFactory implements m0.a.a {
   public final m0.a.a<CustomerRepository> source;

   public RefreshHandlerFactory(m0.a.a<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      RefreshHandler instance = new RefreshHandler(this.source.get());
      return instance;
   }
}
