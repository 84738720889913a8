/*
 * Supplies a CustomerSupportApi built by Retrofit from a BaseApiClient; get fetches the client,
 * null-checks module and client, then calls create for the interface.
 */
package app.di.api;

import app.cache.BaseApiClient;

import com.symetia.android.myt.services.api.CustomerSupportApi;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerSupportApiFactory implements Provider {
    public final ApiModule module;
    public final Provider<BaseApiClient> httpClientProvider;

    public CustomerSupportApiFactory(ApiModule module,
                                     Provider<BaseApiClient> httpClientProvider) {
        this.module = module;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public Object get() {
        ApiModule m = module;
        BaseApiClient httpClient = httpClientProvider.get();
        Objects.requireNonNull(m);
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        // Retrofit.create returns a proxy whose interface methods are turned into HTTP calls using
        // that client's base URL, converters and call factory.
        Object api = httpClient.getRetrofit().create(CustomerSupportApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(T::class.java)");
        return (CustomerSupportApi) api;
    }
}
