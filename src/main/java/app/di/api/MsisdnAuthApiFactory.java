/*
 * Supplies a MsisdnAuthApi from the MsisdnTokenApiClient's Retrofit instance, so these calls use
 * that client's Retrofit and not one from a plain BaseApiClient provider; get checks module and
 * client for null first.
 */
package app.di.api;

import app.cache.BaseApiClient;
import app.cache.MsisdnTokenApiClient;

import com.symetia.android.myt.services.api.MsisdnAuthApi;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class MsisdnAuthApiFactory implements Provider {
    public final ApiModule module;
    public final Provider<MsisdnTokenApiClient> msisdnTokenClientProvider;

    public MsisdnAuthApiFactory(ApiModule module,
                                Provider<MsisdnTokenApiClient> msisdnTokenClientProvider) {
        this.module = module;
        this.msisdnTokenClientProvider = msisdnTokenClientProvider;
    }

    @Override
    public Object get() {
        ApiModule m = module;
        BaseApiClient httpClient = msisdnTokenClientProvider.get();
        Objects.requireNonNull(m);
        // The null-client message names "msisdnClient".
        Intrinsics.checkNotNullParameter(httpClient, "msisdnClient");
        Object api = httpClient.getRetrofit().create(MsisdnAuthApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(T::class.java)");
        // The cast cannot fail: create(MsisdnAuthApi.class) returns an implementation of that
        // interface.
        return (MsisdnAuthApi) api;
    }
}
