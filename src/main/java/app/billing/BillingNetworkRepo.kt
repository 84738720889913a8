/*
 * Holds the billing API client for calls made through BaseApiRepository.
 */
package app.billing

import app.cache.BaseApiRepository
import com.symetia.android.myt.services.api.BillingApi

class BillingNetworkRepo(val billingApi: BillingApi) : BaseApiRepository()
