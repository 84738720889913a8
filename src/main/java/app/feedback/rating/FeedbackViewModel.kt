/*
 * Holds the feedback answers the form pages fill in and submits a Feedback through the use case,
 * with HandleDataFunction passing each result back to publishResponse. Its lateinit fields throw
 * if read before a page sets them.
 */
package app.feedback.rating

import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.inject.factories.settings.SubmitFeedbackUseCase
import com.symetia.android.myt.services.model.Feedback
import com.symetia.android.myt.services.model.FeedbackItem

class FeedbackViewModel(
    val submitFeedbackUseCase: SubmitFeedbackUseCase
): BaseUseCaseViewModel<Any?, Any?>() {

    lateinit var category: String
    lateinit var feedbackText: String
    lateinit var feedbackItems: List<FeedbackItem>
    var ratingValue = 0

    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun fetchData(query: Any?, forceRefresh: Boolean) {
        // Any query that is not a Feedback throws ClassCastException.
        val feedback = query as Feedback
        // Only publish a loading state when nothing has been published yet
        if (useCase == null) {
            postResource(Resource.Loading())
        }
        submitFeedbackUseCase(feedback, forceRefresh, HandleDataFunction(this))
    }
}
