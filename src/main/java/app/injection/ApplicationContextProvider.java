/*
 * Resolves the application from the injected provider on each get() and hands back its context,
 * typed only as Object.
 */
package app.injection;

import android.app.Application;

import com.dalvevan.mobile.norririx.main.NorriRixApp;

/**
 * Supplies the application-wide context rather than the NorriRixApp object itself.
 */
public final class ApplicationContextProvider implements javax.inject.Provider {
  public final ViewModelDefaults module;

  public final javax.inject.Provider<NorriRixApp> applicationProvider;

  public ApplicationContextProvider(ViewModelDefaults module,
      javax.inject.Provider<NorriRixApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // The application is fetched at call time rather than in the constructor, so building this
    // provider does not require the application yet.
    Application application = applicationProvider.get();
    return application.getApplicationContext();
  }
}
