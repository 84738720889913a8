/*
 * Each get() creates a new ServiceSettingsUpdateUseCase, passing it the CustomerRepository that
 * the source provider yields during that call; nothing is kept between calls.
 */
package app.customer.update;

import app.cms.api.CustomerRepository;

public final class ServiceSettingsUpdateUseCaseFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CustomerRepository> source;

   public ServiceSettingsUpdateUseCaseFactory(javax.inject.Provider<CustomerRepository> source) {
      this.source = source;
   }

   @Override
   public Object get() {
      ServiceSettingsUpdateUseCase instance = new ServiceSettingsUpdateUseCase(this.source.get());
      return instance;
   }
}
