/*
 * Holds a MsisdnAuthApi on a BaseApiRepository base and adds nothing of its own.
 */
package app.msisdn.auth

import app.cache.BaseApiRepository
import com.symetia.android.myt.services.api.MsisdnAuthApi

class MsisdnAuthDataSource(
    val msisdnAuthApi: MsisdnAuthApi
)  : BaseApiRepository() {
}
