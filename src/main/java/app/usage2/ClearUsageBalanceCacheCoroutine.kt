/*
 * Deletes, on the IO dispatcher, the database entry that holds a service's cached strategic
 * prepaid usage. The key is built from the repository's base URL and a request made of the service
 * id, plan type, MSISDN flag and source. A service with no plan uses an empty plan type. The entry
 * is only matched when these values equal the ones used when it was stored.
 */
package app.usage2

import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage
import com.symetia.android.myt.services.model.StrategicPrepaidUsageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearUsageBalanceCache(
    viewModel: StrategicPrepaidUsageViewModel,
    service: Service,
    msisdnService: Boolean,
    source: String
) {
    withContext(Dispatchers.IO) {
        val usageRepository = viewModel.usageUseCaseFactory.usageRepository
        // Remove the cached usage stored under this service's request key
        usageRepository.databaseDataSource.remove(
            StrategicPrepaidDataUsage.createCacheKey(
                usageRepository.apiBaseUrl,
                StrategicPrepaidUsageRequest(
                    service.serviceId,
                    service.plan?.planType
                        ?: "",
                    msisdnService,
                    source
                )
            )
        )
    }
}
