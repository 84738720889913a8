package app.abtest;

import android.content.Context;
import android.content.SharedPreferences;
import m0.a.a;

public final class PreferencesStoreFactory implements a {
  public final a<Context> contextProvider;

  public final a<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory(a<Context> contextProvider,
      a<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // Context is resolved before SharedPreferences, in argument order, and both are fetched again
    // each time this factory is asked.
    return new AbTestPercentageProvider(contextProvider.get(), preferencesProvider.get());
  }
}
