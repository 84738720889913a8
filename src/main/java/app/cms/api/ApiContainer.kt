/*
 * Groups five service API clients, given as constructor properties, into one object on top of
 * BaseApiRepository, adding no behaviour of its own.
 */
package app.cms.api

import app.cache.BaseApiRepository
import com.symetia.android.myt.services.api.CustomerApi
import com.symetia.android.myt.services.api.MsisdnApi
import com.symetia.android.myt.services.api.OffersApi
import com.symetia.android.myt.services.api.OrdersApi
import com.symetia.android.myt.services.api.SSOApi

class ApiContainer(
    val customerApi : CustomerApi,
    val ordersApi : OrdersApi,
    val offersApi: OffersApi,
    val ssoApi: SSOApi,
    val msisdnApi: MsisdnApi

) : BaseApiRepository() {


}
