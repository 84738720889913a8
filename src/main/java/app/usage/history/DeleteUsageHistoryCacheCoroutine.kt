package app.usage.history

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes the cached usage history entries whose key contains any of the given keys.
 */
class DeleteUsageHistoryCacheCoroutine(private val usageHistoryKeyList: ArrayList<String>, val viewModel: StrategicPrepaidUsageHistoryViewModel) {
    suspend operator fun invoke() {
        // Database deletes run on the IO dispatcher instead of the caller's thread.
        withContext(Dispatchers.IO) {
            val keysToDelete = usageHistoryKeyList
            val dataSource = viewModel.historyAggregationUseCase.usageRepository.databaseDataSource
            // Each key matches anywhere in a stored key, so "abc" becomes "%abc%". An empty list
            // deletes nothing.
            keysToDelete.forEach { key ->
                dataSource.baseDatabase.serviceDao().deleteByKey("%$key%")
            }
        }
    }
}
