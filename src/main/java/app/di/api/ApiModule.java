package app.di.api;

/**
 * Module instance handed to the Retrofit API factories of this package; it holds no state.
 */
public final class ApiModule {
}
