/*
 * Supplies an OrdersApi implementation by asking the BaseApiClient's Retrofit instance to create
 * one for the OrdersApi interface. Each get() call resolves a client from the provider and creates
 * a new API object from it.
 */
package app.di.api;

import com.symetia.android.myt.services.api.OrdersApi;

import app.cache.BaseApiClient;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class OrdersApiProvider implements Provider {
    public final ApiModule module;
    public final Provider<BaseApiClient> httpClientProvider;

    public OrdersApiProvider(ApiModule module, Provider<BaseApiClient> httpClientProvider) {
        super();
        this.module = module;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public final Object get() {
        ApiModule module = this.module;
        BaseApiClient httpClient = this.httpClientProvider.get();
        // The module is only null-checked, and its methods are not used to build the API.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        Object api = httpClient.getRetrofit().create(OrdersApi.class);
        // Retrofit's create returns a proxy; the Kotlin check throws if it is somehow null.
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(T::class.java)");
        return ((OrdersApi) api);
    }
}
