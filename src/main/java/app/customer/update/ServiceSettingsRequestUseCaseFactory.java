/*
 * Each get() creates a new ServiceSettingsRequestUseCase, passing it the CustomerRepository that
 * the source provider yields during that call; nothing is kept between calls.
 */
package app.customer.update;

import app.cms.api.CustomerRepository;

public final class ServiceSettingsRequestUseCaseFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CustomerRepository> source;

   public ServiceSettingsRequestUseCaseFactory(javax.inject.Provider<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      ServiceSettingsRequestUseCase instance = new ServiceSettingsRequestUseCase(this.source.get());
      return instance;
   }
}
