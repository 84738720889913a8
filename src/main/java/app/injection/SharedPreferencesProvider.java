/*
 * Returns the default SharedPreferences for whatever context the injected provider yields at call
 * time.
 */
package app.injection;

import android.content.Context;

import androidx.preference.PreferenceManager;

public final class SharedPreferencesProvider implements javax.inject.Provider {
  public final ViewModelDefaults module;

  public final javax.inject.Provider<Context> contextProvider;

  public SharedPreferencesProvider(ViewModelDefaults module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The same context always maps to the same default preferences file, so values written through
    // one get() result are visible through later ones.
    return PreferenceManager.getDefaultSharedPreferences(contextProvider.get());
  }
}
