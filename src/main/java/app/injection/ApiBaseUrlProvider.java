/*
 * Supplies a fixed API base URL string on every get() call, independent of any held state.
 */
package app.injection;

public final class ApiBaseUrlProvider implements javax.inject.Provider {
  public final ViewModelDefaults module;

  public ApiBaseUrlProvider(ViewModelDefaults module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return "https://gateway.example";
  }
}
