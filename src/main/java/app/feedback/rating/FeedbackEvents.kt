/*
 * Process-wide event channel; FeedbackFragment posts 100 here after a successful submit.
 */
package app.feedback.rating

import app.util.SingleEventLiveData

object FeedbackEvents {

    val events = SingleEventLiveData<Int>()
}
