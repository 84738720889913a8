package app.account.ui;

import m0.a.a;

public final class ProviderHelperFactory implements a {

  @Override
  public Object get() {
    // Returns a new ManageAccountViewModel with no arguments on every call.
    return new ManageAccountViewModel();
  }

  public static final class InstanceHolder {
    public static final ProviderHelperFactory INSTANCE = new ProviderHelperFactory();
  }
}
