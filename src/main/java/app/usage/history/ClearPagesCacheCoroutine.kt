/*
 * Removes the cached responses of every page after the view model's current page, building one
 * cache key per page, and brackets the work with the view model's cacheCleared flag so observers
 * learn when removal has finished.
 */
package app.usage.history

import com.symetia.android.myt.services.model.StrategicItemisedUsageHistoryRequest
import com.symetia.android.myt.services.model.StrategicItemisedUsageHistoryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearPagesCacheCoroutine(
    val viewModel: UsageHistoryViewModel,
    val request: StrategicItemisedUsageHistoryRequest
) {

    suspend fun invoke() {
        // The flag is set outside the IO block because LiveData.setValue must run on the main
        // thread; only the removal loop moves to IO.
        viewModel.cacheCleared.value = false

        val repository = viewModel.itemisedHistoryUseCase.usageRepository

        // Drop the cached responses of every page after the current one
        withContext(Dispatchers.IO) {
            // With currentPage 2 and totalPages 5 this removes pages 3, 4 and 5; when currentPage
            // is at or past totalPages the range is empty.
            val fromPage = viewModel.currentPage + 1
            val toPage = viewModel.totalPages
            for (currentPage in fromPage..toPage) {
                // The shared request is changed in place, so afterwards its pageNumber holds the
                // last page in the range.
                request.pageNumber = currentPage.toString()
                val cacheKey = StrategicItemisedUsageHistoryResponse.createCacheKey(
                    baseUrl = repository.apiBaseUrl,
                    strategicItemisedUsageHistoryRequest = request
                )
                repository.databaseDataSource.remove(cacheKey)
            }
        }

        viewModel.cacheCleared.value = true
    }
}
