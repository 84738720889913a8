/*
 * Builds a new MsisdnAuthDataSource from the MSISDN auth API on each get call. It then assigns the
 * Android Context to the data source's context field, so the constructor runs before the context
 * is set.
 */
package app.msisdn.auth;

import android.content.Context;

import app.cache.BaseApiRepository;

import com.symetia.android.myt.services.api.MsisdnAuthApi;

public final class MsisdnAuthRepositoryFactory implements javax.inject.Provider {

    public final javax.inject.Provider<MsisdnAuthApi> msisdnAuthApiProvider;
    public final javax.inject.Provider<Context> contextProvider;

    public MsisdnAuthRepositoryFactory(javax.inject.Provider<MsisdnAuthApi> msisdnAuthApiProvider,
                                       javax.inject.Provider<Context> contextProvider) {
        super();
        this.msisdnAuthApiProvider = msisdnAuthApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        final BaseApiRepository dataSource = new MsisdnAuthDataSource(
            msisdnAuthApiProvider.get());
        dataSource.context = contextProvider.get();
        return dataSource;
    }

}
