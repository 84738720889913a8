/*
 * While the comment field has focus, this stops the parent from intercepting touches so the
 * gesture reaches the field, and it returns false so the view still handles the event. When the
 * field has no focus, the parent keeps its normal interception.
 */
package app.feedback.rating

import android.view.MotionEvent
import android.view.View

class FeedbackTextTouchListener (private val feedbackFragment: FeedbackRatingFragment) : View.OnTouchListener{

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        with(feedbackFragment.binding) {
            commentInput.run {
                if (hasFocus()) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_SCROLL -> {
                            view.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
            }
            return false
        }
    }
}
