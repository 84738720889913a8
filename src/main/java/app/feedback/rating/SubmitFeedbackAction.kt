/*
 * Retry callback that rebuilds and resends the feedback request from the view model.
 */
package app.feedback.rating

class SubmitFeedbackAction(private val fragment: FeedbackFragment) : () -> Unit{
    override fun invoke() {
        fragment.onFormComplete()
    }
}
