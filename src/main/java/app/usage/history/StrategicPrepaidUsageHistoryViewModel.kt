package app.usage.history

import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.inject.factories.payments.UsageHistoryUseCase
import java.util.HashMap

class StrategicPrepaidUsageHistoryViewModel constructor(internal val historyAggregationUseCase: UsageHistoryUseCase
) : BaseUseCaseViewModel<Any?, Any?>(historyAggregationUseCase) {

    /**
     * Pending use-case work is cancelled before the base class clears its own state.
     */
    public override fun onCleared() {
        historyAggregationUseCase.cancel()
        super.onCleared()
    }

    // fetch data using use case
    override fun fetchData(param: Any?, forceRefresh: Boolean) {
        // param must be a HashMap of String to String. Anything else, including null, throws here.
        val parameters = param as HashMap<String, String>
        if (useCase == null) {
            postResource(Resource.Loading())
        }
        historyAggregationUseCase.invoke(parameters, forceRefresh)
    }

    /**
     * Removes the cached usage history entries whose keys contain any of the given queries.
     */
    suspend fun deleteCachedUsageHistory(queries: ArrayList<String>) {
        DeleteUsageHistoryCacheCoroutine(queries, this)()
    }

}
