/*
 * Pairs the usage and MSISDN API clients for calls made through BaseApiRepository.
 */
package app.usage

import app.cache.BaseApiRepository
import com.symetia.android.myt.services.api.MsisdnApi
import com.symetia.android.myt.services.api.UsageApi

class UsageNetworkRepo(val usageApi: UsageApi, val msisdnApi: MsisdnApi) : BaseApiRepository()
