/*
 * Returns a new PrepaidOrdersDataSource on every get(), constructed with the CustomerRepository
 * the source provider yields at that call; nothing is cached.
 */
package app.customer.update;

import app.cms.api.CustomerRepository;

public final class PrepaidOrdersDataSourceFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CustomerRepository> source;

   public PrepaidOrdersDataSourceFactory(javax.inject.Provider<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      PrepaidOrdersDataSource instance = new PrepaidOrdersDataSource(this.source.get());
      return instance;
   }
}
