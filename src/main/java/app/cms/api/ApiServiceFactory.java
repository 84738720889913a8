/*
 * Builds a new ApiContainer on each get() from five API providers, then sets its context from the
 * app-context provider before returning it. Each provider's get() is called once per call, in the
 * order customer, orders, offers, SSO, MSISDN, then context. Nothing is cached here, so whether
 * instances are shared depends on the injected providers.
 */
package app.cms.api;

import android.content.Context;

import app.cache.BaseApiRepository;

import com.symetia.android.myt.services.api.CustomerApi;
import com.symetia.android.myt.services.api.MsisdnApi;
import com.symetia.android.myt.services.api.OffersApi;
import com.symetia.android.myt.services.api.OrdersApi;
import com.symetia.android.myt.services.api.SSOApi;

public final class ApiServiceFactory implements javax.inject.Provider {
   public final javax.inject.Provider<CustomerApi> customerApi;
   public final javax.inject.Provider<Context> appContext;
   public final javax.inject.Provider<MsisdnApi> msisdnApi;
   public final javax.inject.Provider<OffersApi> offersApi;

   public final javax.inject.Provider<OrdersApi> ordersApi;
   public final javax.inject.Provider<SSOApi> ssoApi;

   public ApiServiceFactory(javax.inject.Provider<CustomerApi> customerApi,
      javax.inject.Provider<OrdersApi> ordersApi,
      javax.inject.Provider<OffersApi> offersApi,
      javax.inject.Provider<SSOApi> ssoApi,
      javax.inject.Provider<MsisdnApi> msisdnApi,
      javax.inject.Provider<Context> appContext) {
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
      // The context is set only after the constructor returns, so ApiContainer's constructor
      // cannot read it. The field is reached through the BaseApiRepository type.
      instance.context = this.appContext.get();
      return instance;
   }
}
