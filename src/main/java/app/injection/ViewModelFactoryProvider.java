package app.injection;

import java.util.Map;

public final class ViewModelFactoryProvider implements javax.inject.Provider {
  public final javax.inject.Provider<Map<Class<? extends i0.p.a0>, javax.inject.Provider<i0.p.a0>>> mapProvider;

  public ViewModelFactoryProvider(
      javax.inject.Provider<Map<Class<? extends i0.p.a0>, javax.inject.Provider<i0.p.a0>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new ViewModelFactory from the map fetched at that moment.
    return new ViewModelFactory(mapProvider.get());
  }
}
