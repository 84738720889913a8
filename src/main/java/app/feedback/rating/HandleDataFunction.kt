package app.feedback.rating

import app.util.Either

/**
 * Function object that passes each use-case result to the view model's handleData.
 */
class HandleDataFunction(
    private val feedbackViewModel: FeedbackViewModel
) : (Either) -> Unit {

    override fun invoke(either: Either) {
        feedbackViewModel.handleData(either)
    }
}
