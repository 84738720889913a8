package app.feedback.rating

import app.image.glide.ViewUtils
import com.symetia.android.myt.views.FeedbackRatingView

// Hides the "required" alert once a rating star is selected.
class RatingAlertListener(
    val fragment: FeedbackRatingFragment
) : FeedbackRatingView.OnStarSelectedListener {

    /**
     * Any change in star selection hides the alert group, even when a star was already selected.
     */
    override fun onStarSelectionChanged() {
        ViewUtils.hide(fragment.binding.group)
    }
}
