package app.injection;

import android.content.Context;

import androidx.preference.PreferenceManager;

public final class SharedPreferencesProvider implements m0.a.a {
  public final ViewModelDefaults module;

  public final m0.a.a<Context> contextProvider;

  public SharedPreferencesProvider(ViewModelDefaults module,
      m0.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Each call looks up the default preferences for the context fetched at that moment.
    return PreferenceManager.getDefaultSharedPreferences(contextProvider.get());
  }
}
