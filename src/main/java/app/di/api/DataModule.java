package app.di.api;

/**
 * Module instance handed to the Gson and DAO factories of this package; it holds no state.
 */
public final class DataModule {
}
