package app.account.store;

import android.content.Context;

import c.a.a.a.session.AuthConfig;
import app.cache.BaseApiRepository;

import com.symetia.android.myt.services.api.OAuthApi;

public final class OAuthRepositoryFactory implements m0.a.a {
    public final m0.a.a<OAuthApi> oAuthApiProvider;
    public final m0.a.a<AuthConfig> eventPublisherProvider;
    public final m0.a.a<Context> contextProvider;

    public OAuthRepositoryFactory(m0.a.a<OAuthApi> oAuthApiProvider,
                                  m0.a.a<AuthConfig> eventPublisherProvider,
                                  m0.a.a<Context> contextProvider) {
        super();
        this.oAuthApiProvider = oAuthApiProvider;
        this.eventPublisherProvider = eventPublisherProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Builds a new OAuthRepository on each call. context is assigned only after the constructor
     * returns, so the OAuthRepository constructor cannot rely on it.
     */
    @Override
    public Object get() {
        final BaseApiRepository dataSource = new OAuthRepository(
                oAuthApiProvider.get(),
                eventPublisherProvider.get());
        dataSource.context = contextProvider.get();
        return dataSource;
    }

}
