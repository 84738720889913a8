package app.injection;

/**
 * Module instance handed to the application-level providers of this package (ApiBaseUrlProvider,
 * ApplicationContextProvider, DatabaseProvider, SharedPreferencesProvider); it holds no state.
 */
public final class ViewModelDefaults {
}
