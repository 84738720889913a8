/*
 * Passes an itemised usage history request and forceRefresh to the usage repository, which reports
 * through updateData; the result type is Any?, so consumers must cast it.
 */
package app.inject.factories.payments

import app.usage.UsageRepository
import app.usecase.base.ResilienceUseCase
import com.symetia.android.myt.services.model.StrategicItemisedUsageHistoryRequest

class StrategicItemisedUsageUseCase(
    val usageRepository: UsageRepository
) : ResilienceUseCase<Any?, StrategicItemisedUsageHistoryRequest>() {

    override suspend fun execute(params: StrategicItemisedUsageHistoryRequest, forceRefresh: Boolean) {
        usageRepository.getStrategicItemisedUsageHistory(
            params, forceRefresh, this::updateData
        )
    }
}
