/*
 * Fetches the IR notification preference by passing the whole request, the refresh flag and this
 * use case's updateData callback to the customer repository.
 */
package app.customer.update

import com.symetia.android.myt.services.model.IRNotificationPreferenceResponse
import app.usecase.base.ResilienceUseCase
import app.cms.api.CustomerRepository

class IRNotificationPreferenceUseCase constructor(private val customerRepository: CustomerRepository) :
    ResilienceUseCase<IRNotificationPreferenceResponse, IRNotificationPreferenceRequest>() {
    override suspend fun execute(params: IRNotificationPreferenceRequest, forceRefresh: Boolean) =
        customerRepository.getIRNotificationPreference(params, forceRefresh, ::updateData)
}
