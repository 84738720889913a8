package app.customer.update;

import app.cms.api.CustomerRepository;

/**
 * Each get() returns a new DeactivateCaldaDorUseCase built from the CustomerRepository source
 * yields at that call.
 */
public final class DeactivateCaldaDorUseCaseFactory implements m0.a.a {
   public final m0.a.a<CustomerRepository> source;

   public DeactivateCaldaDorUseCaseFactory(m0.a.a<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      DeactivateCaldaDorUseCase instance = new DeactivateCaldaDorUseCase(this.source.get());
      return instance;
   }
}
