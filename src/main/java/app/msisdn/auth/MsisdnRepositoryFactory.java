package app.msisdn.auth;

import android.content.Context;

import app.cache.BaseApiRepository;

import com.symetia.android.myt.services.api.MsisdnApi;

public final class MsisdnRepositoryFactory implements m0.a.a {
    public final m0.a.a<MsisdnApi> msisdnApiProvider;
    public final m0.a.a<Context> contextProvider;

    public MsisdnRepositoryFactory(m0.a.a<MsisdnApi> msisdnApiProvider,
                                   m0.a.a<Context> contextProvider) {
        super();
        this.msisdnApiProvider = msisdnApiProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Returns a new MsisdnApiDataSource on each call. context is assigned only after the
     * constructor returns, so the constructor cannot use it.
     */
    @Override
    public Object get() {
        final BaseApiRepository dataSource = new MsisdnApiDataSource(
            msisdnApiProvider.get());
        dataSource.context = contextProvider.get();
        return dataSource;
    }

}
