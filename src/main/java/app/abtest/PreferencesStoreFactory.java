/*
 * Creates a new AbTestPercentageProvider on each get() call from a Context and a
 * SharedPreferences. Both are fetched from their providers only when get() runs, not at
 * construction.
 */
package app.abtest;

import android.content.Context;
import android.content.SharedPreferences;
import javax.inject.Provider;
public final class PreferencesStoreFactory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // Arguments are evaluated left to right, so the Context provider is queried before the
    // preferences provider.
    return new AbTestPercentageProvider(contextProvider.get(), preferencesProvider.get());
  }
}
