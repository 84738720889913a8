/*
 * Creates a new CustomerProfileLoader per get() call. It wraps the CustomerUpdateHandler obtained
 * from the injected provider at that point rather than at construction.
 */
package app.account.ui;

import app.customer.update.CustomerUpdateHandler;
import javax.inject.Provider;
public final class ServiceFactory implements Provider {
  public final Provider<CustomerUpdateHandler> manageServicesRepositoryProvider;

  public ServiceFactory(Provider<CustomerUpdateHandler> manageServicesRepositoryProvider) {
    this.manageServicesRepositoryProvider = manageServicesRepositoryProvider;
  }

  @Override
  public Object get() {
    return new CustomerProfileLoader(manageServicesRepositoryProvider.get());
  }
}
