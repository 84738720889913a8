package app.factory.repository.dispatch

import com.symetia.android.myt.services.model.OffersV2Request
import com.symetia.android.myt.services.model.OffersV2Response
import kotlinx.coroutines.withContext
import o0.a.j0_2

class ClearOffersV2CacheCoroutine(
    private val offersV2Query: OffersV2Query,
    private val summaryType: String?,
    private val accountId: String?,
    private val serviceId: String?,
    private val refresh: Boolean,
    private val channel: String?
) {

    suspend fun clearCache() {
        withContext(j0_2.b) {
            // Only the AddOns summary type gets an offer type; every other value, null included,
            // takes the else branch.
            val offerType: String = when (summaryType) {
                "AddOns" -> "STRATEGIC"
                else -> ""
            }
            val request = OffersV2Request(
                accountId,
                serviceId,
                summaryType,
                offerType,
                refresh,
                channel
            )
            val offersV2Repository = offersV2Query.offersV2UseCase.repository
            // The key is derived from the request and the repository prefix, so these fields must
            // match the request whose cached response should be dropped.
            val cacheKey = OffersV2Response.createCacheKey(request, offersV2Repository.getCacheKeyPrefix())
            offersV2Repository.getCache().remove(cacheKey)
        }
    }

}
