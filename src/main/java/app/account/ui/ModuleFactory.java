package app.account.ui;

import m0.a.a;

public final class ModuleFactory implements a {

  @Override
  public Object get() {
    // Returns a new AccountViewModel on every call; it needs no dependencies.
    return new AccountViewModel();
  }

  public static final class InstanceHolder {
    public static final ModuleFactory INSTANCE = new ModuleFactory();
  }
}
