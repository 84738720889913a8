/*
 * Supplies an OAuthApi on the Retrofit instance of an AuthenticatedRepository client; get fetches
 * it, checks module and client for null, then has Retrofit implement the interface.
 */
package app.di.api;

import app.cache.AuthenticatedRepository;
import app.cache.BaseApiClient;

import com.symetia.android.myt.services.api.OAuthApi;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class OAuthApiFactory implements Provider {
    public final ApiModule module;
    public final Provider<AuthenticatedRepository> identityClientProvider;

    public OAuthApiFactory(ApiModule module,
                            Provider<AuthenticatedRepository> identityClientProvider) {
        this.module = module;
        this.identityClientProvider = identityClientProvider;
    }

    @Override
    public Object get() {
        ApiModule m = module;
        // AuthenticatedRepository must be a BaseApiClient subtype for this assignment to compile;
        // only its Retrofit is read.
        BaseApiClient httpClient = identityClientProvider.get();
        Objects.requireNonNull(m);
        // A null client fails with a message naming "identityHttpClient".
        Intrinsics.checkNotNullParameter(httpClient, "identityHttpClient");
        Object api = httpClient.getRetrofit().create(OAuthApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(T::class.java)");
        return (OAuthApi) api;
    }
}
