package app.customer.update;

import app.cms.api.CustomerRepository;

/**
 * Each get() returns a new SetupCaldaDorUseCase built from the CustomerRepository source
 * yields at that call.
 */
public final class SetupCaldaDorUseCaseFactory implements m0.a.a {
   public final m0.a.a<CustomerRepository> source;

   public SetupCaldaDorUseCaseFactory(m0.a.a<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      SetupCaldaDorUseCase instance = new SetupCaldaDorUseCase(this.source.get());
      return instance;
   }
}
