/*
 * Returns a new NotificationDeliveryStatusUseCase per get() call, built from the NotifyRepository
 * fetched from the stored provider at call time.
 */
package app.inject.factories.session;

import app.notify.NotifyRepository;

public final class SessionFactory implements javax.inject.Provider {
  public final javax.inject.Provider<NotifyRepository> provider;

  public SessionFactory(javax.inject.Provider<NotifyRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    NotifyRepository store = provider.get();
    return new NotificationDeliveryStatusUseCase(store);
  }
}
