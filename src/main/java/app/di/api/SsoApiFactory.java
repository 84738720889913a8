/*
 * Supplies an SSOApi on the Retrofit instance of a TokenRefreshRepository client; get fetches that
 * client, null-checks module and client, then lets Retrofit implement the interface.
 */
package app.di.api;

import app.cache.BaseApiClient;
import app.cache.TokenRefreshRepository;

import com.symetia.android.myt.services.api.SSOApi;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SsoApiFactory implements Provider {
    public final ApiModule module;
    public final Provider<TokenRefreshRepository> ssoClientProvider;

    public SsoApiFactory(ApiModule module,
                              Provider<TokenRefreshRepository> ssoClientProvider) {
        this.module = module;
        this.ssoClientProvider = ssoClientProvider;
    }

    @Override
    public Object get() {
        ApiModule m = module;
        // TokenRefreshRepository is used only through its BaseApiClient type, to reach
        // getRetrofit.
        BaseApiClient httpClient = ssoClientProvider.get();
        Objects.requireNonNull(m);
        // A null client's message names "ssoClient".
        Intrinsics.checkNotNullParameter(httpClient, "ssoClient");
        Object api = httpClient.getRetrofit().create(SSOApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(T::class.java)");
        return (SSOApi) api;
    }
}
