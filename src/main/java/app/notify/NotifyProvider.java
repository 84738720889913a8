/*
 * Creates a NotifyNetworkDataSource on each get() call from the injected NotifyApi, then sets its
 * context field from the Context provider. The data source is handed out only once both are in
 * place.
 */
package app.notify;

import android.content.Context;

import com.symetia.android.myt.services.api.NotifyApi;

import javax.inject.Provider;

public final class NotifyProvider implements Provider<NotifyNetworkDataSource> {
  public final Provider<NotifyApi> notifyApiProvider;

  public final Provider<Context> contextProvider;

  public NotifyProvider(
      Provider<NotifyApi> notifyApiProvider,
      Provider<Context> contextProvider) {
    this.notifyApiProvider = notifyApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotifyNetworkDataSource get() {
    NotifyNetworkDataSource dataSource = new NotifyNetworkDataSource(notifyApiProvider.get());
    dataSource.context = contextProvider.get();
    return dataSource;
  }
}
