/*
 * Maps each request state from the feedback view model onto the fragment's UI. Loading shows a
 * progress message and announces it, data finishes the flow, and a failure shows an error whose
 * variant depends on whether it was a network-connection failure. Any other value is ignored.
 */
package app.feedback.rating

import androidx.lifecycle.Observer
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.repository.Failure

class FeedbackStateObserver<T>(private val fragment: FeedbackFragment) : Observer<T> {

    override fun onChanged(state: T) {
        when (state) {
            is Resource.Loading<*> -> {
                fragment.showLoading(fragment.getString(R.string.retrieving_info))
                fragment.progressBarView.announceForAccessibility(fragment.getString(R.string.retrieving_info))
            }
            is Resource.Data<*> -> {
                FeedbackFragment.finishWithSuccess(fragment)
            }
            is Resource.Failed<*> -> {
                // The error's button sends the feedback again (the fragment's retry action).
                fragment.showErrorState(state.failure is Failure.NetworkConnection)
            }
        }
    }
}
