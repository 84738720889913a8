/*
 * View model for offers: fetchData casts its input to an offers request and hands it with
 * forceFresh to the use case, whose repository ClearOffersV2CacheCoroutine reaches through the
 * public offersV2UseCase field.
 */
package app.factory.repository.dispatch

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.symetia.android.myt.services.model.OffersV2Response
import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.customer.update.OffersV2UseCase
import com.symetia.android.myt.services.model.OffersV2Request

class OffersV2Query(val offersV2UseCase: OffersV2UseCase) : BaseUseCaseViewModel<Any?, OffersV2Response>(offersV2UseCase) {

    @Suppress("UNCHECKED_CAST")
    override fun fetchData(input: Any?, forceFresh: Boolean) {
        val offersV2Request = input as OffersV2Request
        if (useCase == null) {
            postResource(Resource.Loading())
        }
        offersV2UseCase.invoke(offersV2Request, forceFresh)
    }

    /**
     * Drops the cached offers of one service, so the next request goes to the network.
     */
    fun clearCache(serviceId: String, serviceType: String, isMsisdnService: Boolean, source: String) {
        // Launched in viewModelScope, so the removal is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            // Arguments are positional: summaryType is null, so the offer type is empty; serviceId
            // fills accountId, serviceType fills serviceId, isMsisdnService fills refresh and
            // source fills channel.
            ClearOffersV2CacheCoroutine(this@OffersV2Query, null, serviceId, serviceType, isMsisdnService, source).clearCache()
        }
    }
}
