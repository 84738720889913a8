/*
 * Hands a map of string query values and forceRefresh to the repository's prepaid usage history
 * aggregation, publishing each result through updateData.
 */
package app.inject.factories.payments

import app.usage.UsageRepository
import app.usecase.base.ResilienceUseCase

class UsageHistoryUseCase(
    val usageRepository: UsageRepository
) : ResilienceUseCase<Any?, HashMap<String, String>>() {

    override suspend fun execute(params: HashMap<String, String>, forceRefresh: Boolean) {
        usageRepository.getStrategicPrepaidUsageHistoryAggregation(
            params, forceRefresh, this::updateData
        )
    }
}
