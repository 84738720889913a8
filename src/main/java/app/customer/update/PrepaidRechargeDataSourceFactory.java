package app.customer.update;

import app.cms.api.CustomerRepository;

/**
 * Each get() returns a new PrepaidRechargeDataSource built from the CustomerRepository source
 * yields at that call.
 */
public final class PrepaidRechargeDataSourceFactory implements m0.a.a {
   public final m0.a.a<CustomerRepository> source;

   public PrepaidRechargeDataSourceFactory(m0.a.a<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      PrepaidRechargeDataSource instance = new PrepaidRechargeDataSource(this.source.get());
      return instance;
   }
}
