/*
 * Supplies a CustomerApi: each get pulls an HTTP client from the provider, checks the module and
 * client for null, and asks the client's Retrofit instance to implement the CustomerApi interface.
 */
package app.di.api;

import app.cache.BaseApiClient;

import com.symetia.android.myt.services.api.CustomerApi;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerApiFactory implements Provider {
    public final ApiModule module;
    public final Provider<BaseApiClient> httpClientProvider;

    public CustomerApiFactory(ApiModule module,
                              Provider<BaseApiClient> httpClientProvider) {
        this.module = module;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public Object get() {
        ApiModule m = module;
        // The provider runs before the module is checked, so a null module still triggers one
        // client fetch before failing.
        BaseApiClient httpClient = httpClientProvider.get();
        Objects.requireNonNull(m);
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        Object api = httpClient.getRetrofit().create(CustomerApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(T::class.java)");
        return (CustomerApi) api;
    }
}
