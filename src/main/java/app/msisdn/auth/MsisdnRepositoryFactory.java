/*
 * Creates a MsisdnApiDataSource around the MSISDN API on each get call. It sets the Context
 * afterwards through the context field, the same two-step wiring that OAuthRepositoryFactory and
 * MsisdnAuthRepositoryFactory use.
 */
package app.msisdn.auth;

import android.content.Context;

import app.cache.BaseApiRepository;

import com.symetia.android.myt.services.api.MsisdnApi;

public final class MsisdnRepositoryFactory implements javax.inject.Provider {
    public final javax.inject.Provider<MsisdnApi> msisdnApiProvider;
    public final javax.inject.Provider<Context> contextProvider;

    public MsisdnRepositoryFactory(javax.inject.Provider<MsisdnApi> msisdnApiProvider,
                                   javax.inject.Provider<Context> contextProvider) {
        super();
        this.msisdnApiProvider = msisdnApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        final BaseApiRepository dataSource = new MsisdnApiDataSource(
            msisdnApiProvider.get());
        dataSource.context = contextProvider.get();
        return dataSource;
    }

}
