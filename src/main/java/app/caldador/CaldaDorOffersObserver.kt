/*
 * Routes each Resource emitted for the offers to CaldaDorOffersFragment. Loading calls
 * showLoading, and data is passed to handleResponse. A failure shows the error state and sends an
 * analytics error event.
 */
package app.caldador

import androidx.lifecycle.Observer
import app.base.ErrorLabelInfo
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.CaldaDorOffersFragment
import com.symetia.android.myt.services.model.CaldaDorOffersResponse
import com.symetia.android.myt.services.repository.Failure

class CaldaDorOffersObserver<T>(
    private val fragment: CaldaDorOffersFragment
): Observer<T> {

    override fun onChanged(resp: T) {
        // The value is cast to Resource, so an emission that is not a Resource throws
        // ClassCastException; Resource subtypes not listed below are ignored.
        when (val resp1 = resp as Resource<*>) {
            is Resource.Loading<*> -> {
                fragment.showLoading()
            }
            is Resource.PlainData<*> -> {
                fragment.handleResponse(resp1.value as CaldaDorOffersResponse)
            }
            is Resource.FlaggedData<*> -> {
                // FlaggedData also hides the inner refresh layout's progress before the response
                // is handled, while PlainData leaves it as it is.
                fragment.binding.innerRefreshLayout.hideProgress()
                fragment.handleResponse(resp1.value as CaldaDorOffersResponse)
            }
            is Resource.FailureSummary<*> -> {
                fragment.apply {
                    showErrorState(
                        isNetworkFailure = resp1.failure is Failure.NetworkConnection,
                        errorLabel = ErrorLabelInfo(errorPrimaryMessage = fragment.getString(R.string.auto_recharge_api_error))
                    )
                    // The event always reports error code 500 and the same message, whatever the
                    // actual failure was.
                    analyticsTracker.trackEvent(
                        "error",
                        getString(R.string.manage_automatic_recharge),
                        getString(R.string.auto_recharge_amount_title),
                        hashMapOf(
                            "pageInfo.errorMessage" to "Unable to get offer",
                            "pageInfo.errorCode" to "500",
                            "eventInfo.events" to "error"
                        )
                    )
                }
            }
            else -> Unit
        }
    }
}
