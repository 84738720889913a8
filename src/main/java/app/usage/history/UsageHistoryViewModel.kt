/*
 * Holds the paging state of the itemised usage history screen and hands fetching to the itemised
 * usage use case, exposing cached pages, the visible list and the cache-cleared flag.
 */
package app.usage.history

import androidx.lifecycle.MutableLiveData
import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.inject.factories.payments.StrategicItemisedUsageUseCase
import com.symetia.android.myt.services.model.ItemisedUsageHistory
import com.symetia.android.myt.services.model.StrategicItemisedUsageHistoryRequest

class UsageHistoryViewModel(itemisedHistoryUsageUseCase: StrategicItemisedUsageUseCase) :
    BaseUseCaseViewModel<Any?, Any?>(itemisedHistoryUsageUseCase) {

    val itemisedHistoryUseCase = itemisedHistoryUsageUseCase

    val pagesCache = hashMapOf<Int, List<ItemisedUsageHistory>>()

    val historyLiveData = MutableLiveData<List<ItemisedUsageHistory>>()

    var currentPage = 0
    var totalPages = 0

    val cacheCleared = MutableLiveData<Boolean>()

    public override fun onCleared() {
        // The use case is cancelled before the base cleanup runs.
        itemisedHistoryUseCase.cancel()
        super.onCleared()
    }

    override fun fetchData(query: Any?, invalidate: Boolean) {
        val request = query as StrategicItemisedUsageHistoryRequest
        // Loading is posted only when the base class's useCase is null; the request is always
        // passed on with the invalidate flag.
        if (useCase == null)
            postResource(Resource.Loading())
        itemisedHistoryUseCase.invoke(request, invalidate)
    }
}
