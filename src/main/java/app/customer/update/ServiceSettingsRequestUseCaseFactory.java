package app.customer.update;

import app.cms.api.CustomerRepository;

/**
 * Each get() returns a new ServiceSettingsRequestUseCase built from the CustomerRepository source
 * yields at that call.
 */
public final class ServiceSettingsRequestUseCaseFactory implements m0.a.a {
   public final m0.a.a<CustomerRepository> source;

   public ServiceSettingsRequestUseCaseFactory(m0.a.a<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      ServiceSettingsRequestUseCase instance = new ServiceSettingsRequestUseCase(this.source.get());
      return instance;
   }
}
