/*
 * Builds a CmsRepository2 on each get() call by wrapping a CmsRepository from its provider. It
 * then fills four fields: apiBaseUrl from the String provider, databaseDataSource from the
 * UserScopedCache, then sharedPreferences and gson. Every field is set before the object is
 * returned, so no caller receives a partly filled repository.
 */
package app.cms;

import android.content.SharedPreferences;

import app.cache.UserScopedCache;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class CmsPreferencesProvider implements Provider<CmsRepository2> {
  public final Provider<CmsRepository> repositoryProvider;

  public final Provider<String> keyProvider;

  public final Provider<UserScopedCache> sessionManagerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<Gson> gsonProvider;

  public CmsPreferencesProvider(
      Provider<CmsRepository> repositoryProvider,
      Provider<String> keyProvider,
      Provider<UserScopedCache> sessionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.keyProvider = keyProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CmsRepository2 get() {
    CmsRepository2 repository = new CmsRepository2(repositoryProvider.get());
    // The String from keyProvider is the value stored in apiBaseUrl; the provider name and the
    // field name differ, so trace the binding by type, not by name.
    repository.apiBaseUrl = keyProvider.get();
    repository.databaseDataSource = sessionManagerProvider.get();
    repository.sharedPreferences = sharedPreferencesProvider.get();
    repository.gson = gsonProvider.get();
    return repository;
  }
}
