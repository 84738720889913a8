/*
 * Fetches prepaid data usage from a positional parameter array and forwards each result the
 * repository reports to updateData.
 */
package app.inject.factories.payments

import app.usage.UsageRepository
import app.usecase.base.ResilienceUseCase
import com.symetia.android.myt.services.model.PrepaidDataUsage
import com.symetia.android.myt.services.model.PrepaidUsageRequest

class PrepaidDataUsageUseCase(
    private val usageRepository: UsageRepository
) : ResilienceUseCase<PrepaidDataUsage, Array<Any?>>() {

    override suspend fun execute(params: Array<Any?>, forceRefresh: Boolean) {
        // params needs at least four entries: 0 and 1 become the request via toString, so a null
        // gives "null"; 2 must be a Boolean and 3 a String, else the casts throw.
        usageRepository.prepaidDataUsage(
            PrepaidUsageRequest(params[0].toString(), params[1].toString()),
            params[2] as Boolean,
            params[3] as String,
            forceRefresh,
            this::updateData
        )
    }
}
