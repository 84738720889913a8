/*
 * Supplies a MsisdnApi built on the NetIdApiClient's Retrofit instance; get fetches that client,
 * checks it and the module for null, and asks Retrofit to implement the interface.
 */
package app.di.api;

import app.cache.BaseApiClient;
import app.cache.NetIdApiClient;

import com.symetia.android.myt.services.api.MsisdnApi;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class MsisdnApiFactory implements Provider {
    public final ApiModule module;
    public final Provider<NetIdApiClient> netIdClientProvider;

    public MsisdnApiFactory(ApiModule module,
                            Provider<NetIdApiClient> netIdClientProvider) {
        this.module = module;
        this.netIdClientProvider = netIdClientProvider;
    }

    @Override
    public Object get() {
        ApiModule m = module;
        BaseApiClient httpClient = netIdClientProvider.get();
        Objects.requireNonNull(m);
        // A null client fails here with a NullPointerException whose message names
        // "msisdnhttpClient", not "httpClient" as in the other API factories.
        Intrinsics.checkNotNullParameter(httpClient, "msisdnhttpClient");
        Object api = httpClient.getRetrofit().create(MsisdnApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(T::class.java)");
        return (MsisdnApi) api;
    }
}
