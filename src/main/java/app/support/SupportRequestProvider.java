/*
 * Builds a SupportNetworkRepo on each get() call from three API clients, passed to the constructor
 * in the order CustomerSupportApi, GCMLocalityApi, MsisdnApi. It then assigns the repo's context
 * from the Context provider.
 */
package app.support;

import android.content.Context;

import com.symetia.android.myt.services.api.CustomerSupportApi;
import com.symetia.android.myt.services.api.GCMLocalityApi;
import com.symetia.android.myt.services.api.MsisdnApi;

import javax.inject.Provider;

public final class SupportRequestProvider implements Provider<SupportNetworkRepo> {
  public final Provider<CustomerSupportApi> customerSupportApiProvider;

  public final Provider<GCMLocalityApi> gcmLocalityApiProvider;

  public final Provider<MsisdnApi> msisdnApiProvider;

  public final Provider<Context> contextProvider;

  public SupportRequestProvider(
      Provider<CustomerSupportApi> customerSupportApiProvider,
      Provider<GCMLocalityApi> gcmLocalityApiProvider,
      Provider<MsisdnApi> msisdnApiProvider,
      Provider<Context> contextProvider) {
    this.customerSupportApiProvider = customerSupportApiProvider;
    this.gcmLocalityApiProvider = gcmLocalityApiProvider;
    this.msisdnApiProvider = msisdnApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SupportNetworkRepo get() {
    SupportNetworkRepo repo = new SupportNetworkRepo(
        customerSupportApiProvider.get(),
        gcmLocalityApiProvider.get(),
        msisdnApiProvider.get());
    // The context is assigned after construction rather than passed in, so the constructor cannot
    // use this Context. It is set before the repo leaves get().
    repo.context = contextProvider.get();
    return repo;
  }
}
