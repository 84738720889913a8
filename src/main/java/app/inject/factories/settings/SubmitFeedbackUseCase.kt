/*
 * Submits user feedback through one of two APIs chosen on each call and returns callApi's Either.
 */
package app.inject.factories.settings

import com.symetia.android.myt.services.repository.Failure
import app.util.Either
import app.support.SupportRepository
import app.usecase.base.UseCase
import com.symetia.android.myt.services.model.Feedback

class SubmitFeedbackUseCase(
    private val supportRepository: SupportRepository
) : UseCase<Any?, Feedback>() {

    override suspend fun execute(params: Feedback, forceRefresh: Boolean): Either<Failure, Any?> =
        if (supportRepository.userAccountManager.hasCustomerHoldings()) {
            supportRepository.supportNetworkRepo.callApi(
                supportRepository.supportNetworkRepo.msisdnApi.submitFeedback(params)
            )
        } else {
            supportRepository.supportNetworkRepo.callApi(
                supportRepository.supportNetworkRepo.supportApi.submitFeedback(params)
            )
        }

}
