package app.customer.update;

import app.cms.api.CustomerRepository;

/**
 * Each get() returns a new OffersV2UseCase built from the CustomerRepository source yields then.
 */
public final class OffersV2UseCaseFactory implements m0.a.a {
   public final m0.a.a<CustomerRepository> source;

   public OffersV2UseCaseFactory(m0.a.a<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      OffersV2UseCase instance = new OffersV2UseCase(this.source.get());
      return instance;
   }
}
