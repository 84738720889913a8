package app.customer.update;

import app.cms.api.CustomerRepository;

/**
 * Each get() returns a new IRNotificationPreferenceUseCase built from the CustomerRepository
 * source yields at that call.
 */
public final class IRNotificationPreferenceUseCaseFactory implements m0.a.a {
   public final m0.a.a<CustomerRepository> source;

   public IRNotificationPreferenceUseCaseFactory(m0.a.a<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      IRNotificationPreferenceUseCase instance = new IRNotificationPreferenceUseCase(this.source.get());
      return instance;
   }
}
