package app.account.ui;

import app.customer.update.CustomerUpdateHandler;
import m0.a.a;

public final class ServiceFactory implements a {
  public final a<CustomerUpdateHandler> manageServicesRepositoryProvider;

  public ServiceFactory(a<CustomerUpdateHandler> manageServicesRepositoryProvider) {
    this.manageServicesRepositoryProvider = manageServicesRepositoryProvider;
  }

  @Override
  public Object get() {
    // Wraps the CustomerUpdateHandler from the provider in a new CustomerProfileLoader on each
    // call.
    return new CustomerProfileLoader(manageServicesRepositoryProvider.get());
  }
}
