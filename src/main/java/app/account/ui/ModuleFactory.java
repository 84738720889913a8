/*
 * Returns a fresh AccountViewModel on each get() call; it needs no dependencies.
 */
package app.account.ui;

import javax.inject.Provider;
public final class ModuleFactory implements Provider {

  @Override
  public Object get() {
    return new AccountViewModel();
  }

  /**
   * Holds one shared factory, created when this holder class is first used.
   */
  public static final class InstanceHolder {
    public static final ModuleFactory INSTANCE = new ModuleFactory();
  }
}
