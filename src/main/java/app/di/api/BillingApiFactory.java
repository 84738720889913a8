/*
 * Supplies a BillingApi whenever asked: get takes an HTTP client from the injected provider,
 * null-checks the module and the client, then lets the client's Retrofit instance build an
 * implementation of the interface.
 */
package app.di.api;

import app.cache.BaseApiClient;

import com.symetia.android.myt.services.api.BillingApi;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class BillingApiFactory implements Provider {
    public final ApiModule module;
    public final Provider<BaseApiClient> httpClientProvider;

    public BillingApiFactory(ApiModule module,
                             Provider<BaseApiClient> httpClientProvider) {
        this.module = module;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public Object get() {
        ApiModule m = module;
        BaseApiClient httpClient = httpClientProvider.get();
        Objects.requireNonNull(m);
        // Throws NullPointerException naming "httpClient" if the provider yields null.
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        Object api = httpClient.getRetrofit().create(BillingApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(T::class.java)");
        return (BillingApi) api;
    }
}
