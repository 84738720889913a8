/*
 * Each get() creates a new IRNotificationPreferenceUseCase, handing it the CustomerRepository
 * obtained from source during that call; earlier instances are never reused.
 */
package app.customer.update;

import app.cms.api.CustomerRepository;

public final class IRNotificationPreferenceUseCaseFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CustomerRepository> source;

   public IRNotificationPreferenceUseCaseFactory(javax.inject.Provider<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      IRNotificationPreferenceUseCase instance = new IRNotificationPreferenceUseCase(this.source.get());
      return instance;
   }
}
