package app.feedback.rating

import androidx.lifecycle.Observer
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R

class FeedbackStateObserver<T>(private val fragment: FeedbackFragment) : Observer<T> {

    /**
     * Only Loading, Data and Failed are handled. Any other state is ignored.
     */
    override fun onChanged(state: T) {
        when (state) {
            is Resource.Loading<*> -> {
                fragment.showLoading(fragment.getString(R.string.retrieving_info))
                // The loading text is also announced for screen readers.
                fragment.progressBarView.announceForAccessibility(fragment.getString(R.string.retrieving_info))
            }
            is Resource.Data<*> -> {
                FeedbackFragment.finishWithSuccess(fragment)
            }
            is Resource.Failed<*> -> {
                // Data and Failed both end the flow through finishWithSuccess, which closes the
                // dialog.
                FeedbackFragment.finishWithSuccess(fragment)
            }
        }
    }
}
