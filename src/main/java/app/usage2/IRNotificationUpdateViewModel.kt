package app.usage2

import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.inject.factories.payments.UpdateNotificationPreferenceRequest
import app.inject.factories.payments.UpdateNotificationPreferenceUseCase

/**
 * Updates a notification preference without passing a use case to its base. fetchData posts
 * Loading while the inherited useCase is null, then runs the update, with publishResponse as the
 * callback for the result.
 */
class IRNotificationUpdateViewModel(val updateIRNotificationPreferenceUseCase: UpdateNotificationPreferenceUseCase) :
    BaseUseCaseViewModel<UpdateNotificationPreferenceRequest, Any?>(

    ) {

    override fun fetchData(query: UpdateNotificationPreferenceRequest, forceFetch: Boolean) {
        if (useCase == null) {
            postResource(Resource.Loading())
        }
        updateIRNotificationPreferenceUseCase.invoke(query, forceFetch, ::publishResponse)
    }
}
