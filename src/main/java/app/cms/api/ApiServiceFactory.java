package app.cms.api;

import android.content.Context;

import app.cache.BaseApiRepository;

import com.symetia.android.myt.services.api.CustomerApi;
import com.symetia.android.myt.services.api.MsisdnApi;
import com.symetia.android.myt.services.api.OffersApi;
import com.symetia.android.myt.services.api.OrdersApi;
import com.symetia.android.myt.services.api.SSOApi;

/**
 * Each get() builds a fresh ApiContainer; nothing is cached here, so sharing depends only on what
 * the injected sources return.
 */
public final class ApiServiceFactory implements m0.a.a {
   public final m0.a.a<CustomerApi> customerApi;
   public final m0.a.a<Context> appContext;
   public final m0.a.a<MsisdnApi> msisdnApi;
   public final m0.a.a<OffersApi> offersApi;

   public final m0.a.a<OrdersApi> ordersApi;
   public final m0.a.a<SSOApi> ssoApi;

   /**
    * Parameter order differs from field order, so callers must pass the sources in this order,
    * with appContext last.
    */
   public ApiServiceFactory(m0.a.a<CustomerApi> customerApi,
      m0.a.a<OrdersApi> ordersApi,
      m0.a.a<OffersApi> offersApi,
      m0.a.a<SSOApi> ssoApi,
      m0.a.a<MsisdnApi> msisdnApi,
      m0.a.a<Context> appContext) {
      this.customerApi = customerApi;
      this.ordersApi = ordersApi;
      this.offersApi = offersApi;
      this.ssoApi = ssoApi;
      this.msisdnApi = msisdnApi;
      this.appContext = appContext;
   }

   @Override
   public Object get() {
      BaseApiRepository instance = new ApiContainer(this.customerApi.get(),
         this.ordersApi.get(),
         this.offersApi.get(),
         this.ssoApi.get(),
         this.msisdnApi.get());
      // context is assigned only after construction, so the ApiContainer constructor cannot rely
      // on it.
      instance.context = this.appContext.get();
      return instance;
   }
}
