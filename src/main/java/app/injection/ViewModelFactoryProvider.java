/*
 * Builds a new ViewModelFactory on every get(), handing it the map from ViewModel classes to their
 * providers as resolved at that moment.
 */
package app.injection;

import androidx.lifecycle.ViewModel;

import java.util.Map;

public final class ViewModelFactoryProvider implements javax.inject.Provider {
  /**
   * Keys are ViewModel classes; each value is a provider that creates that ViewModel.
   */
  public final javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider;

  public ViewModelFactoryProvider(
      javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public Object get() {
    return new ViewModelFactory(mapProvider.get());
  }
}
