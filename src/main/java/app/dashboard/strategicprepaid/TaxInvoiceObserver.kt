/*
 * Handles the tax invoice download for the recharge history fragment. It shows a blocking overlay
 * while loading. On success it saves the PDF body to the file held by the fragment's tax invoice
 * view model and opens it. On failure it shows an error dialog. Unlike the receipt flow, every
 * summary failure is reported to analytics, and the message depends only on whether the failure
 * was a network one.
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

class TaxInvoiceObserver<T>(private val fragment: RechargeHistoryFragment) :
    Observer<T> where T : Resource<*> {
    override fun onChanged(t: T) {
        when (t) {
            is Resource.Loading<*> -> {
                fragment.showLoading(showOverlay = true)
            }

            is Resource.FlaggedData<*> -> {
                fragment.hideLoading()

                // A null body clears the overlay without saving or opening anything.
                val responseBody = t.value as ResponseBody?

                if (responseBody != null) {
                    savePdf(fragment.taxInvoicePdfViewModel.pdfFile, responseBody)

                    openPdf(
                        fragment.requireContext(),
                        fragment.taxInvoicePdfViewModel.pdfFile
                    )
                }
            }

            is Resource.FailureSummary<*> -> {
                val errorMessageId: Int

                // For example, a Failure.ServerError with any status gets the download failure
                // message; only Failure.NetworkConnection gets the network one.
                if (t.failure is Failure.NetworkConnection) {
                    errorMessageId = R.string.tax_invoice_network_failure
                } else {
                    errorMessageId = R.string.tax_invoice_download_failure
                }

                // The same string resource is used for the analytics message and the dialog text.
                fragment.analyticsTracker.trackError(
                    screenName = fragment.getString(R.string.recharge_history),
                    error = t.failure,
                    errorMessage = fragment.getString(errorMessageId)
                )

                val title = fragment.getString(R.string.generic_error_title)
                val message = fragment.getString(errorMessageId)
                val dialogs = Dialogs()
                val bundle = Dialogs.createArguments(
                    title,
                    message,
                    Resources.getSystem().getString(android.R.string.ok),
                    null
                )
                bundle.putSerializable("param_dialog_type", Dialogs.Companion.DialogTypes.CRITICAL)
                dialogs.arguments = bundle
                dialogs.show(fragment.parentFragmentManager, "Dialogs")
                fragment.hideLoading()
            }
            else -> Unit
        }
    }
}
