/*
 * Supplies a GCMLocalityApi from the GcmApiClient rather than the plain BaseApiClient, so its
 * requests use that client's Retrofit setup; get null-checks module and client before calling
 * create.
 */
package app.di.api;

import app.cache.BaseApiClient;
import app.cache.GcmApiClient;

import com.symetia.android.myt.services.api.GCMLocalityApi;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class GcmLocalityApiFactory implements Provider {
    public final ApiModule module;
    public final Provider<GcmApiClient> gcmClientProvider;

    public GcmLocalityApiFactory(ApiModule module,
                                 Provider<GcmApiClient> gcmClientProvider) {
        this.module = module;
        this.gcmClientProvider = gcmClientProvider;
    }

    @Override
    public Object get() {
        ApiModule m = module;
        // GcmApiClient is held as a BaseApiClient, since only getRetrofit is needed here.
        BaseApiClient httpClient = gcmClientProvider.get();
        Objects.requireNonNull(m);
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        Object api = httpClient.getRetrofit().create(GCMLocalityApi.class);
        // Throws NullPointerException if create returns null.
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(T::class.java)");
        return (GCMLocalityApi) api;
    }
}
