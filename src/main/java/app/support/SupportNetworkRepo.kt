/*
 * Groups the customer support, locality and MSISDN API clients with the shared call handling of
 * BaseApiRepository.
 */
package app.support

import app.cache.BaseApiRepository
import com.symetia.android.myt.services.api.CustomerSupportApi
import com.symetia.android.myt.services.api.GCMLocalityApi
import com.symetia.android.myt.services.api.MsisdnApi

/**
 * localityApi is private, so outside code reaches only supportApi and msisdnApi.
 */
class SupportNetworkRepo(val supportApi: CustomerSupportApi,
                         private val localityApi: GCMLocalityApi,
                         val msisdnApi: MsisdnApi) :  BaseApiRepository()
