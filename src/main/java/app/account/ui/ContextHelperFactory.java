package app.account.ui;

import android.content.Context;
import m0.a.a;

public final class ContextHelperFactory implements a {
  public final a<Context> contextProvider;

  public ContextHelperFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The Context comes from the provider on each call, not at construction.
    return new AppLockHelper(contextProvider.get());
  }
}
