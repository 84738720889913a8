/*
 * Forwards a strategic prepaid usage request and forceRefresh to the usage repository, which
 * delivers StrategicPrepaidDataUsage results through the updateData callback, so execute itself
 * completes without returning anything.
 */
package app.inject.factories.payments

import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage
import app.usage.UsageRepository
import app.usecase.base.ResilienceUseCase
import com.symetia.android.myt.services.model.StrategicPrepaidUsageRequest

class StrategicPrepaidUsageUseCase(
    private val usageRepository: UsageRepository
) : ResilienceUseCase<StrategicPrepaidDataUsage, StrategicPrepaidUsageRequest>() {

    override suspend fun execute(params: StrategicPrepaidUsageRequest, forceRefresh: Boolean) {
        usageRepository.strategicPrepaidDataUsage(
            params, forceRefresh, this::updateData
        )
    }
}
