/*
 * Returns a new ManageAccountViewModel on each get() call, without any injected dependencies.
 */
package app.account.ui;

import javax.inject.Provider;
public final class ProviderHelperFactory implements Provider {

  @Override
  public Object get() {
    return new ManageAccountViewModel();
  }

  public static final class InstanceHolder {
    /**
     * This factory keeps no state, so one shared instance serves every caller.
     */
    public static final ProviderHelperFactory INSTANCE = new ProviderHelperFactory();
  }
}
