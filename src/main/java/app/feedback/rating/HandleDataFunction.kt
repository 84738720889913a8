/*
 * Wraps a FeedbackViewModel as the callback function the submit use case takes, forwarding each
 * Either to publishResponse unchanged.
 */
package app.feedback.rating

import com.symetia.android.myt.services.repository.Failure
import app.util.Either

class HandleDataFunction(
    private val feedbackViewModel: FeedbackViewModel
) : (Either<Failure, Any?>) -> Unit {

    override fun invoke(either: Either<Failure, Any?>) {
        feedbackViewModel.publishResponse(either)
    }
}
