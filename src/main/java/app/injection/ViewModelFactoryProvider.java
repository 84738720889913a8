package app.injection;

import java.util.Map;

public final class ViewModelFactoryProvider implements m0.a.a {
  public final m0.a.a<Map<Class<? extends i0.p.a0>, m0.a.a<i0.p.a0>>> mapProvider;

  public ViewModelFactoryProvider(
      m0.a.a<Map<Class<? extends i0.p.a0>, m0.a.a<i0.p.a0>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new ViewModelFactory from the map fetched at that moment.
    return new ViewModelFactory(mapProvider.get());
  }
}
