/*
 * Turns the states of a receipt download into updates on the recharge history fragment. Loading
 * shows a blocking overlay. A flagged result carries the PDF body, which is written to the file
 * held by the fragment's receipt view model and then opened. A summary failure picks a message,
 * may report to analytics and shows a critical dialog. Every branch reads from the fragment, so
 * updates need it attached.
 */
package app.dashboard.strategicprepaid

import android.content.res.Resources
import androidx.lifecycle.Observer
import app.core.util.openPdf
import app.core.util.savePdf
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.prepaid.RechargeHistoryFragment
import com.symetia.android.myt.services.repository.Failure
import com.symetia.designsystem.util.Dialogs
import okhttp3.ResponseBody
import java.net.HttpURLConnection

class DigitalReceiptObserver<T>(private val fragment: RechargeHistoryFragment) :
    Observer<T> where T : Resource<*> {
    override fun onChanged(t: T) {
        when (t) {
            is Resource.Loading<*> -> {
                fragment.showLoading(showOverlay = true)
            }
            is Resource.FlaggedData<*> -> {
                fragment.hideLoading()

                // The nullable cast lets an empty result through; a null body only clears the
                // overlay and opens nothing.
                val responseBody = t.value as ResponseBody?

                if (responseBody != null) {
                    // The file is written before it is opened, so the viewer reads the bytes just
                    // saved.
                    savePdf(fragment.digitalReceiptPdfViewModel.receiptPdfFile, responseBody)

                    openPdf(
                        fragment.requireContext(),
                        fragment.digitalReceiptPdfViewModel.receiptPdfFile
                    )
                }
            }
            is Resource.FailureSummary<*> -> {
                val failure = t.failure
                // Kept for every failure except a server 404, which switches to the generating
                // message below; non-server failures are not tracked.
                var messageId: Int = R.string.digital_receipt_error_message

                if (failure is Failure.ServerError) {
                    // A missing receipt is still being generated
                    if (failure.statusCode != HttpURLConnection.HTTP_NOT_FOUND) {
                        fragment.analyticsTracker.trackError(
                            screenName = fragment.getString(R.string.recharge_history),
                            componentName = fragment.getString(R.string.please_try_again),
                            error = failure,
                            errorMessage = fragment.getString(R.string.digital_receipt_error_message)
                        )
                    } else {
                        // A 404 is reported as a loaded screen carrying an alert rather than as an
                        // error.
                        fragment.analyticsTracker.trackScreenLoaded(
                            screenName = fragment.getString(R.string.recharge_history),
                            dataMap = hashMapOf(
                                "pageInfo.alertMessage" to "We're creating your receipt",
                                "pageInfo.alertReason" to "Receipt not available"
                            )
                        )

                        messageId = R.string.generating_payment_receipt_summary
                    }
                }

                val title = fragment.getString(R.string.generic_error_title)
                val message = fragment.getString(messageId)
                val dialogs = Dialogs()
                val bundle = Dialogs.createArguments(
                    title,
                    message,
                    Resources.getSystem().getString(android.R.string.ok),
                    null
                )
                // Added after createArguments so the dialog shows as the critical type.
                bundle.putSerializable("param_dialog_type", Dialogs.Companion.DialogTypes.CRITICAL)
                dialogs.arguments = bundle
                dialogs.show(fragment.parentFragmentManager, "Dialogs")
                // The overlay is cleared only once the dialog has been shown.
                fragment.hideLoading()
            }
            else -> Unit
        }
    }
}
