package app.inject.factories.session;

import app.notify.NotifyRepository;

/**
 * Every get() call wraps the NotifyRepository from provider in a new
 * NotificationDeliveryStatusUseCase.
 */
public final class SessionFactory implements m0.a.a {
  public final m0.a.a<NotifyRepository> provider;

  public SessionFactory(m0.a.a<NotifyRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    NotifyRepository store = provider.get();
    return new NotificationDeliveryStatusUseCase(store);
  }
}
