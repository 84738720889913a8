/*
 * Builds an OAuthRepository from the OAuth API and an AuthConfig. It then sets the Android Context
 * on the repository's context field before returning it, and a new repository is made on each get
 * call.
 */
package app.account.store;

import android.content.Context;

import c.a.a.a.session.AuthConfig;
import app.cache.BaseApiRepository;

import com.symetia.android.myt.services.api.OAuthApi;

public final class OAuthRepositoryFactory implements javax.inject.Provider {
    public final javax.inject.Provider<OAuthApi> oAuthApiProvider;
    /**
     * Supplies the AuthConfig passed as the second constructor argument.
     */
    public final javax.inject.Provider<AuthConfig> eventPublisherProvider;
    public final javax.inject.Provider<Context> contextProvider;

    public OAuthRepositoryFactory(javax.inject.Provider<OAuthApi> oAuthApiProvider,
                                  javax.inject.Provider<AuthConfig> eventPublisherProvider,
                                  javax.inject.Provider<Context> contextProvider) {
        super();
        this.oAuthApiProvider = oAuthApiProvider;
        this.eventPublisherProvider = eventPublisherProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        final BaseApiRepository dataSource = new OAuthRepository(
                oAuthApiProvider.get(),
                eventPublisherProvider.get());
        // The Context is set by field assignment after construction, so the OAuthRepository
        // constructor cannot use it.
        dataSource.context = contextProvider.get();
        return dataSource;
    }

}
