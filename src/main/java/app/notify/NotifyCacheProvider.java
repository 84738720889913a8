/*
 * Supplies a new NotifyRepository on each get() call, wrapping the NotifyNetworkDataSource that
 * its provider returns at that moment.
 */
package app.notify;

import javax.inject.Provider;

public final class NotifyCacheProvider implements Provider<NotifyRepository> {
  public final Provider<NotifyNetworkDataSource> notifyRequestProvider;

  public NotifyCacheProvider(Provider<NotifyNetworkDataSource> notifyRequestProvider) {
    this.notifyRequestProvider = notifyRequestProvider;
  }

  @Override
  public NotifyRepository get() {
    return new NotifyRepository(notifyRequestProvider.get());
  }
}
