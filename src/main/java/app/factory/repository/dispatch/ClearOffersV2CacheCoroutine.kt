/*
 * Removes one cached offers response from the offers repository's database store. clearCache
 * rebuilds a request from the constructor values, derives the cache key from it and the repository
 * base URL, and removes that entry on the IO dispatcher.
 */
package app.factory.repository.dispatch

import com.symetia.android.myt.services.model.OffersV2Request
import com.symetia.android.myt.services.model.OffersV2Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearOffersV2CacheCoroutine(
    private val offersV2Query: OffersV2Query,
    private val summaryType: String?,
    private val accountId: String?,
    private val serviceId: String?,
    private val refresh: Boolean,
    private val channel: String?
) {

    suspend fun clearCache() {
        withContext(Dispatchers.IO) {
            // Only "AddOns" maps to "STRATEGIC"; any other summary type, null included, gives an
            // empty offer type.
            val offerType: String = when (summaryType) {
                "AddOns" -> "STRATEGIC"
                else -> ""
            }
            val request = OffersV2Request(
                accountId.orEmpty(),
                serviceId.orEmpty(),
                summaryType,
                offerType,
                refresh,
                channel.orEmpty()
            )
            val offersV2Repository = offersV2Query.offersV2UseCase.customerRepository
            // Removal only hits an entry stored under this exact key, so the request fields built
            // above decide which cached response is dropped.
            val cacheKey = OffersV2Response.createCacheKey(request, offersV2Repository.apiBaseUrl)
            offersV2Repository.databaseDataSource.remove(cacheKey)
        }
    }

}
