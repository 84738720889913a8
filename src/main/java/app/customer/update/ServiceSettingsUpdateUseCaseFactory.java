package app.customer.update;

import app.cms.api.CustomerRepository;

/**
 * Each get() returns a new ServiceSettingsUpdateUseCase built from the CustomerRepository source
 * yields at that call.
 */
public final class ServiceSettingsUpdateUseCaseFactory implements m0.a.a {
   public final m0.a.a<CustomerRepository> source;

   public ServiceSettingsUpdateUseCaseFactory(m0.a.a<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      ServiceSettingsUpdateUseCase instance = new ServiceSettingsUpdateUseCase(this.source.get());
      return instance;
   }
}
