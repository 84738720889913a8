/*
 * Supplies a new AppLockHelper per get() call, built with the Context that the injected provider
 * returns at call time.
 */
package app.account.ui;

import android.content.Context;
import javax.inject.Provider;
public final class ContextHelperFactory implements Provider {
  public final Provider<Context> contextProvider;

  public ContextHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new AppLockHelper(contextProvider.get());
  }
}
