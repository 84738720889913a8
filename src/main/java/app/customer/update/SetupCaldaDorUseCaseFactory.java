package app.customer.update;

import app.cms.api.CustomerRepository;

/**
 * Each get() returns a new SetupCaldaDorUseCase built from the CustomerRepository source
 * yields at that call.
 */
public final class SetupCaldaDorUseCaseFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CustomerRepository> source;

   public SetupCaldaDorUseCaseFactory(javax.inject.Provider<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      SetupCaldaDorUseCase instance = new SetupCaldaDorUseCase(this.source.get());
      return instance;
   }
}
