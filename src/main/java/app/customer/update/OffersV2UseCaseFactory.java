/*
 * Each get() creates a fresh OffersV2UseCase around the CustomerRepository taken from source at
 * that call; no reuse.
 */
package app.customer.update;

import app.cms.api.CustomerRepository;

public final class OffersV2UseCaseFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CustomerRepository> source;

   public OffersV2UseCaseFactory(javax.inject.Provider<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      OffersV2UseCase instance = new OffersV2UseCase(this.source.get());
      return instance;
   }
}
