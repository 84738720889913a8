package app.customer.update;

import app.cms.api.CustomerRepository;

/**
 * Each get() returns a new DeactivateCaldaDorUseCase built from the CustomerRepository source
 * yields at that call.
 */
public final class DeactivateCaldaDorUseCaseFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CustomerRepository> source;

   public DeactivateCaldaDorUseCaseFactory(javax.inject.Provider<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      DeactivateCaldaDorUseCase instance = new DeactivateCaldaDorUseCase(this.source.get());
      return instance;
   }
}
