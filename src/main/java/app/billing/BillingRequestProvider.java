/*
 * Builds a BillingNetworkRepo for injection. Each get() call constructs a new repo from the
 * supplied BillingApi and then sets its context field from the Context provider, so the repo is
 * returned with both in place.
 */
package app.billing;

import android.content.Context;

import com.symetia.android.myt.services.api.BillingApi;

import javax.inject.Provider;

public final class BillingRequestProvider implements Provider<BillingNetworkRepo> {
  public final Provider<BillingApi> billingApiProvider;

  public final Provider<Context> contextProvider;

  public BillingRequestProvider(
      Provider<BillingApi> billingApiProvider, Provider<Context> contextProvider) {
    this.billingApiProvider = billingApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingNetworkRepo get() {
    BillingNetworkRepo repo = new BillingNetworkRepo(billingApiProvider.get());
    repo.context = contextProvider.get();
    return repo;
  }
}
