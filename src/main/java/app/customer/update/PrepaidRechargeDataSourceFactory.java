/*
 * Each get() builds a fresh PrepaidRechargeDataSource from the CustomerRepository that source
 * supplies at that call; instances are never shared between calls.
 */
package app.customer.update;

import app.cms.api.CustomerRepository;

public final class PrepaidRechargeDataSourceFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CustomerRepository> source;

   public PrepaidRechargeDataSourceFactory(javax.inject.Provider<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      PrepaidRechargeDataSource instance = new PrepaidRechargeDataSource(this.source.get());
      return instance;
   }
}
