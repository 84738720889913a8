/*
 * Hosts the multi-page feedback form and sends it. Pages from getFormPage write into a
 * FeedbackViewModel scoped to this fragment, and onFormComplete turns those values into a request
 * through requestData. Progress and outcome come back through mutableResult to
 * FeedbackStateObserver, which calls finishWithSuccess on success. The retry action calls
 * onFormComplete again, so a retry sends the view model's current values.
 */
package app.feedback.rating

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.form.FormBaseFragment
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import com.symetia.android.myt.services.model.Feedback
import com.symetia.android.myt.services.model.FeedbackRequest

class FeedbackFragment : FormBaseFragment() {

    override fun getScreenName(): String = "feedback"

    private lateinit var feedbackViewModel: FeedbackViewModel

    override fun getFeedbackStep(): Int =  R.layout.fragment_feedback

    override fun getLastStep(): Int = 2

    /**
     * The request is built from the ratingValue, feedbackText and feedbackItems held in
     * FeedbackViewModel.
     */
    override fun onFormComplete() {
        with(feedbackViewModel) {
            requestData(
                Feedback(
                    FeedbackRequest(
                        "NorriRixFeedback",
                        ratingValue,
                        feedbackText,
                        feedbackItems
                    )
                )
            )
        }
    }

    override fun getSubmitLabel(): String = getString(R.string.submit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        feedbackViewModel =
            ViewModelProvider(this, viewModelFactory).get(FeedbackViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        feedbackViewModel.mutableResult.observe(
            viewLifecycleOwner,
            FeedbackStateObserver(this)
        )

        // After a failure, the error's retry sends the whole request again instead of resuming a
        // page.
        setRetryAction(SubmitFeedbackAction(this))
    }

    /**
     * Content stays hidden while the child back stack holds zero or one entry and is shown from
     * the second entry on; for example, a count of 2 makes it visible.
     */
    override fun onStepChanged() {
        (parentFragment as? ModalBaseFragment)?.setContentVisible(childFragmentManager.backStackEntryCount > 1)
    }

    /**
     * Index 1 gives the category page, and any other index, including the last step 2, gives the
     * rating page.
     */
    override fun getFormPage(index: Int) : Fragment = if(index==1) FeedbackCategoryFragment() else FeedbackRatingFragment()

    companion object {
        fun finishWithSuccess(fragment: FeedbackFragment) {
            // Hides the progress state, records an analytics screen event that carries the success
            // text, then broadcasts the result and closes the parent dialog.
            fragment.hideLoading()
            val alertMessage = fragment.getString(R.string.feedback_success)

            val event: HashMap<String, String> = hashMapOf(Pair(
                "pageInfo.alertMessage", alertMessage))
            fragment.analyticsTracker.trackScreenLoaded(
                    screenName = fragment.getString(R.string.help_menu),
                    componentName = "Access alert",
                    dataMap = event
            )

            // 100 tells observers that the feedback was submitted
            FeedbackEvents.events.value = 100
            (fragment.parentFragment as? ModalBaseFragment)?.dismissDialog()
        }
    }
}
