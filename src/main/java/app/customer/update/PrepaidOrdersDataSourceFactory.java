package app.customer.update;

import app.cms.api.CustomerRepository;

/**
 * Each get() returns a new PrepaidOrdersDataSource built from the CustomerRepository source yields
 * then.
 */
public final class PrepaidOrdersDataSourceFactory implements m0.a.a {
   public final m0.a.a<CustomerRepository> source;

   public PrepaidOrdersDataSourceFactory(m0.a.a<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      PrepaidOrdersDataSource instance = new PrepaidOrdersDataSource(this.source.get());
      return instance;
   }
}
