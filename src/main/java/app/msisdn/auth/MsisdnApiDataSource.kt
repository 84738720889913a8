/*
 * Pairs a MsisdnApi with BaseApiRepository; MsisdnRepository sends its requests through it.
 */
package app.msisdn.auth

import app.cache.BaseApiRepository
import com.symetia.android.myt.services.api.MsisdnApi

class MsisdnApiDataSource(
    val msisdnApi: MsisdnApi
)  : BaseApiRepository()
