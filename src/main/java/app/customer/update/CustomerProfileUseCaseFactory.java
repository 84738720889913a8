package app.customer.update;

import app.msisdn.auth.MsisdnRepository;

/**
 * Each get() returns a new CustomerProfileUseCase built from the MsisdnRepository source yields
 * then.
 */
public final class CustomerProfileUseCaseFactory implements m0.a.a {
   public final m0.a.a<MsisdnRepository> source;

   public CustomerProfileUseCaseFactory(m0.a.a<MsisdnRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      CustomerProfileUseCase instance = new CustomerProfileUseCase(this.source.get());
      return instance;
   }
}
