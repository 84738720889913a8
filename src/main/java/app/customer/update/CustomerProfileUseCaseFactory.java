/*
 * Each get() builds a fresh CustomerProfileUseCase from the MsisdnRepository, not a
 * CustomerRepository, that source yields at that call; nothing is kept.
 */
package app.customer.update;

import app.msisdn.auth.MsisdnRepository;

public final class CustomerProfileUseCaseFactory implements javax.inject.Provider {
   public final javax.inject.Provider<MsisdnRepository> source;

   public CustomerProfileUseCaseFactory(javax.inject.Provider<MsisdnRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      CustomerProfileUseCase instance = new CustomerProfileUseCase(this.source.get());
      return instance;
   }
}
