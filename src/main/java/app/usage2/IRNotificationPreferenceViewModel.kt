package app.usage2

import com.symetia.android.myt.services.model.IRNotificationPreferenceResponse
import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.customer.update.IRNotificationPreferenceRequest
import app.customer.update.IRNotificationPreferenceUseCase

/**
 * Requests the international roaming notification preference through its own use case. fetchData
 * posts Loading only when the inherited useCase is null, then invokes the preference use case.
 * fetchPreference always asks for the "InternationalRoaming" type. onCleared cancels the use case
 * before the base class clears.
 */
class IRNotificationPreferenceViewModel(val iRNotificationPreferenceUseCase: IRNotificationPreferenceUseCase) :
    BaseUseCaseViewModel<IRNotificationPreferenceRequest, IRNotificationPreferenceResponse>(
        iRNotificationPreferenceUseCase
    ) {

    override fun onCleared() {
        iRNotificationPreferenceUseCase.cancel()
        super.onCleared()
    }

    /**
     * Loading is posted only when the inherited useCase is null. The preference use case is then
     * invoked in either case.
     */
    override fun fetchData(query: IRNotificationPreferenceRequest, forceFetch: Boolean) {
        if (useCase == null) {
            postResource(Resource.Loading())
        }
        iRNotificationPreferenceUseCase.invoke(query, forceFetch)
    }

    fun fetchPreference(serviceId: String, accountUuid: String, forceFetch: Boolean) {
        requestData(
            IRNotificationPreferenceRequest(serviceId, accountUuid, "InternationalRoaming"),
            forceFetch
        )
    }

}
