/*
 * Turns each Resource emitted for an itemised history page into screen changes: loading shows a
 * progress indicator, data goes to the fragment's applyHistoryPage, and failures show either a
 * full-screen error or a dialog. The view model's currentPage decides the form: page 0 gets
 * full-screen progress and errors, later pages get the inline loading bar and a dialog. Failures
 * on the first page, or on later pages when loadRequested is set, are also reported through
 * omnitureHelper.
 */
package app.usage.history

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.Observer
import app.cms.events.Resource
import app.image.glide.hide
import app.image.glide.show
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.usage.history.StrategicPrepaidItemisedUsageHistoryFragment
import com.symetia.android.myt.services.model.StrategicItemisedUsageHistoryResponse
import com.symetia.android.myt.services.repository.Failure
import com.symetia.designsystem.util.Dialogs

class UiStateObserver(val fragment: StrategicPrepaidItemisedUsageHistoryFragment) : Observer<Any> {

    override fun onChanged(t: Any) {
        // The cast throws ClassCastException for a value that is not a Resource; Resource subtypes
        // not matched below are ignored.
        when (val state = t as Resource<*>) {
            is Resource.Loading<*> -> {
                // The first page uses the full-screen progress, later pages the inline loading bar
                if (fragment.strategicPrepaidItemisedUsageHistoryViewModel.currentPage == 0) {
                    fragment.progressBarView.showProgress(fragment.getString(R.string.retrieving_info))
                } else {
                    fragment.binding.usageHistoryLoadingBar.show()
                    fragment.binding.usageHistoryLoadMoreButton.hide()
                }
            }
            is Resource.PlainData<*> -> {
                // Plain data is applied with a false flag, while FlaggedData passes its own flag
                // instead.
                StrategicPrepaidItemisedUsageHistoryFragment.applyHistoryPage(
                    fragment,
                    (state.value as StrategicItemisedUsageHistoryResponse?)?.strategicUsageHistory,
                    false
                )
            }
            is Resource.FlaggedData<*> -> {
                StrategicPrepaidItemisedUsageHistoryFragment.applyHistoryPage(
                    fragment,
                    (state.value as StrategicItemisedUsageHistoryResponse?)?.strategicUsageHistory,
                    state.flag
                )
            }
            is Resource.FailureSummary<*> -> {
                // The failure is read through Resource.Failed, so any FailureSummary reaching here
                // must also be a Failed.
                val failure = (state as Resource.Failed).failure
                // Load-more state is refreshed before the branch, so it runs even when neither
                // error display applies.
                fragment.updateLoadMoreState()
                if (fragment.strategicPrepaidItemisedUsageHistoryViewModel.currentPage == 0) {
                    // Only NetworkConnection failures get the network wording; every other failure
                    // uses the server strings.
                    val isNetworkError = failure is Failure.NetworkConnection
                    val clickListener = ItemisedUsageHistoryClickListener(fragment)
                    // The content is hidden so that only the full-screen error is shown.
                    fragment.contentFrame?.hide()
                    val heading = if (isNetworkError) fragment.getString(R.string.error_network_heading) else fragment.getString(
                        R.string.error_server_heading
                    )
                    val description = if (isNetworkError) fragment.getString(R.string.error_network_description) else fragment.getString(
                        R.string.error_server_description
                    )
                    fragment.progressBarView.showFullScreenError(
                        isNetworkError,
                        heading,
                        description,
                        null,
                        clickListener,
                        null,
                        null,
                        true
                    )
                    fragment.omnitureHelper.trackError(
                        screenName = fragment.usageGroupScreenName,
                        errorCode = "Something went wrong",
                        error = failure
                    )
                } else if (fragment.loadRequested) {
                    // Later-page failures show a dialog only when the fragment's loadRequested is
                    // set; otherwise the load-more refresh above is their only effect.
                    var heading = fragment.getString(R.string.generic_error_title)
                    val description = if (failure is Failure.NetworkConnection)
                        fragment.getString(R.string.error_network_heading)
                    else
                        fragment.getString(R.string.something_went_wrong)
                    // Critical dialog with a single OK action
                    val dialogs = Dialogs()
                    // The OK label is taken from the system resources rather than the app's own.
                    val okText = Resources.getSystem().getString(android.R.string.ok)
                    val bundle = Bundle()
                    bundle.putString("param_title", heading)
                    bundle.putString("param_message", description)
                    bundle.putString("param_preferred_action_text", okText)
                    // No secondary action text is given, so the dialog offers a single action.
                    bundle.putString("param_secondary_action_text", null)
                    bundle.putSerializable("param_dialog_type", Dialogs.Companion.DialogTypes.CRITICAL)
                    dialogs.arguments = bundle
                    dialogs.show(fragment.parentFragmentManager, "Dialogs")
                    // The dataMap marks this report as a load-more failure, setting it apart from
                    // the first-page report above.
                    fragment.omnitureHelper.trackError(
                        screenName = fragment.usageGroupScreenName,
                        errorCode = "Something went wrong",
                        error = failure,
                        dataMap = hashMapOf("pageInfo.actionName" to "Load more")
                    )
                }
            }
            else -> {
                // do nothing
            }
        }
    }
}
