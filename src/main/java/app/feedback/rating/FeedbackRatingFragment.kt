/*
 * Builds the second feedback form page: it inflates its layout by hand into a binding, reads and
 * writes a FeedbackViewModel shared through the parent fragment, and implements FormPage
 * validation, summary and submission. onCreate must obtain the view model before getFormSummary or
 * submitForm run. createBinding must set the binding field before onViewCreated, which wires
 * listeners and alert text through it. isFormValid reveals the required-alert group when no rating
 * is selected, and RatingAlertListener hides it again on star selection. submitForm copies the
 * rating, comment text and a category code into the shared view model.
 */
package app.feedback.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.form.FormPage
import app.image.glide.ViewUtils
import app.ui.binding2.ScrollViewFeedbackBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.FeedbackItem
import com.symetia.android.myt.views.FeedbackRatingView

/**
 * Second feedback step: lets the user select a rating for the chosen category and input
 * further details as text.
 */
class FeedbackRatingFragment : BaseFragment(), FormPage {
    override fun getScreenName() = "feedback_rating"

    lateinit var feedbackViewModel: FeedbackViewModel
    lateinit var feedbackValueMap: Map<String, String>
    lateinit var binding: ScrollViewFeedbackBinding

    /**
     * Inflates with attach=false and then adds the view itself only when asked, so it is attached
     * at most once. The nested lookups set missingId before each findViewById, so the exception
     * names exactly the first absent child: if ivAlert is missing, missingId is R.id.ivAlert and
     * its resource name is reported. The root is cast to ScrollView, so any other root type throws
     * ClassCastException.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_feedback_rating, parent, false)
        if (attachToParent) {
            // A null parent combined with attachToParent=true throws NullPointerException here.
            parent!!.addView(view)
        }
        // Look up each required child view; the first missing one is reported by its resource name
        var missingId = R.id.etFurtherDetails
        val commentInput = view.findViewById<EditText>(R.id.etFurtherDetails)
        if (commentInput != null) {
            missingId = R.id.feedbackRating
            val ratingView = view.findViewById<FeedbackRatingView>(R.id.feedbackRating)
            if (ratingView != null) {
                missingId = R.id.groupRequiredAlert
                val group = view.findViewById<Group>(R.id.groupRequiredAlert)
                if (group != null) {
                    missingId = R.id.ivAlert
                    val alertIcon = view.findViewById<ImageView>(R.id.ivAlert)
                    if (alertIcon != null) {
                        missingId = R.id.tvFurtherDetails
                        val detailsLabel = view.findViewById<TextView>(R.id.tvFurtherDetails)
                        if (detailsLabel != null) {
                            missingId = R.id.tvMandatoryAlert
                            val messageText = view.findViewById<TextView>(R.id.tvMandatoryAlert)
                            if (messageText != null) {
                                val binding = ScrollViewFeedbackBinding(
                                    view as ScrollView, commentInput, ratingView, group,
                                    alertIcon, detailsLabel, messageText
                                )
                                // Stored because onViewCreated, the FormPage methods and
                                // RatingAlertListener all reach the views through this field;
                                // reading it before createBinding ran throws
                                // UninitializedPropertyAccessException.
                                this.binding = binding
                                return binding
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the parent fragment, so every fragment asking the same parent gets this
        // instance; category is read from it and never set here.
        feedbackViewModel = ViewModelProvider(requireParentFragment(), viewModelFactory).get(FeedbackViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.trackScreenLoaded(screenName = "Give feedback step 2")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keys are the localized category labels and values are fixed codes; submitForm looks up
        // feedbackViewModel.category here, so the category must equal one of these six label
        // strings exactly or its !! throws. Built only in onViewCreated, so submitForm before the
        // view exists fails.
        feedbackValueMap = mapOf(
            getString(R.string.feedback_our_app) to "APP_EXPERIENCE",
            getString(R.string.feedback_boost_services) to "BOOST_SERVICES",
            getString(R.string.feedback_recharging) to "RECHARGING",
            getString(R.string.feedback_customer_and_support) to "CUSTOMER_SUPPORT",
            getString(R.string.feedback_coverage) to "COVERAGE",
            getString(R.string.feedback_other) to "OTHER")

        // Gives screen readers the alert wording plus the "required" wording, joined by a comma.
        binding.messageText.contentDescription = getString(R.string.alert) + ", " + getString(R.string.this_is_required)

        binding.ratingView.setOnStarSelectedListener(RatingAlertListener(this))
        binding.commentInput.setOnTouchListener(FeedbackTextTouchListener(this))
    }

    override fun isFormValid(): Boolean {
        // Validate selected rating
        val rating = binding.ratingView.selectedRatingId

        // Only the presence of a selected rating decides validity; the comment text is never
        // checked.
        return if (rating != null) {
            rating.toInt()
            true
        } else {
            // With no rating, an error event is logged under the Submit action and the alert group
            // is shown before returning false.
            analyticsTracker.trackAction(
                dataMap = hashMapOf(
                    "pageInfo.errorMessage" to "Please provide a rating",
                    "pageInfo.errorCode" to "Rating fail",
                    "eventInfo.events" to "error"
                ),
                screenName = "Give feedback step 2",
                actionName = "Submit"
            )
            ViewUtils.show(binding.group)

            false
        }
    }

    @Suppress("ReplaceGetOrSet")
    override fun getFormSummary(): String {
        // Maps each category label to its "selected" wording; rebuilt on every call from current
        // resources.
        val categoryNames = hashMapOf(
            getString(R.string.feedback_our_app) to getString(R.string.feedback_selected_our_app),
            getString(R.string.feedback_boost_services) to getString(R.string.feedback_selected_boost_services),
            getString(R.string.feedback_recharging) to getString(R.string.feedback_selected_recharging),
            getString(R.string.feedback_customer_and_support) to getString(R.string.feedback_selected_customer_support),
            getString(R.string.feedback_coverage) to getString(R.string.feedback_selected_coverage),
            getString(R.string.feedback_other) to getString(R.string.feedback_selected_other))

        // Throws NullPointerException if category is not one of the six labels above.
        val categoryName = categoryNames.get(feedbackViewModel.category)!!

        // The chosen wording is substituted into the heading format string.
        return getString(R.string.feedback_rating_heading, categoryName)
    }

    override fun submitForm() {
        val selectedRating = binding.ratingView.getSelectedRating()
        // With no selection, ratingValue keeps its earlier value, 0 by default.
        if (selectedRating != null) {
            feedbackViewModel.ratingValue = selectedRating.toInt()
        }

        feedbackViewModel.feedbackText = binding.commentInput.text.toString()

        // Always a single item carrying the category code, e.g. the "other" label becomes "OTHER".
        val items = listOf(
            FeedbackItem(
                value = feedbackValueMap[feedbackViewModel.category]!!
            )
        )

        feedbackViewModel.feedbackItems = items
    }
}
