/*
 * Creates a UsageNetworkRepo on each get() call, passing UsageApi and MsisdnApi to the constructor
 * in that order. It then sets the repo's context from the Context provider.
 */
package app.usage;

import android.content.Context;

import com.symetia.android.myt.services.api.MsisdnApi;
import com.symetia.android.myt.services.api.UsageApi;

import javax.inject.Provider;

public final class UsageRequestProvider implements Provider<UsageNetworkRepo> {
  public final Provider<UsageApi> usageApiProvider;

  public final Provider<MsisdnApi> msisdnApiProvider;

  public final Provider<Context> contextProvider;

  public UsageRequestProvider(
      Provider<UsageApi> usageApiProvider,
      Provider<MsisdnApi> msisdnApiProvider,
      Provider<Context> contextProvider) {
    this.usageApiProvider = usageApiProvider;
    this.msisdnApiProvider = msisdnApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UsageNetworkRepo get() {
    UsageNetworkRepo repo = new UsageNetworkRepo(usageApiProvider.get(), msisdnApiProvider.get());
    // The context arrives through a field rather than the constructor, so it is not yet set while
    // the constructor runs.
    repo.context = contextProvider.get();
    return repo;
  }
}
