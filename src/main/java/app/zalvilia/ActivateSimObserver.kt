/*
 * Turns the SIM activation request's resource states into UI actions on ActivateSimFragment.
 * Loading shows the spinner. FlaggedData is handled as success: it navigates to the confirmation
 * screen with the service id, entered SIM number and service name, then dismisses the enclosing
 * modal. FailureSummary shows a critical dialog and logs the error. Any other value, including
 * null, matches no branch and changes nothing.
 */
package app.zalvilia

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.cms.events.Resource
import app.image.glide.ViewUtils
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import com.symetia.android.myt.services.repository.Failure
import com.symetia.designsystem.util.Dialogs

class ActivateSimObserver<T>(
    val fragment: ActivateSimFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        // A non-Resource value throws ClassCastException here.
        val t = value as Resource<*>?
        when {
            t is Resource.Loading<*> -> fragment.showLoading()
            t is Resource.FlaggedData<*> -> {
                fragment.hideLoading()
                // Requires the fragment's service to be set by the time success arrives.
                val service = fragment.service!!
                val navController = NavHostFragment.findNavController(fragment)
                // Built only to gather the values; the bundle keys below must match those
                // BundleParser reads.
                val direction = ActivateSimConfirmationArgs(
                    serviceId = service.serviceId,
                    simNumber = fragment.binding.simNumberTf.getInputValue(),
                    serviceName = service.name
                )
                navController.navigate(
                    R.id.activateSimConfirmationFragment,
                    Bundle().apply {
                        putString("serviceId", direction.serviceId)
                        putString("simNumber", direction.simNumber)
                        putString("serviceName", direction.serviceName)
                    }
                )
                (fragment.parentFragment as? ModalBaseFragment)?.dismissDialog()
            }
            t is Resource.FailureSummary -> {
                fragment.hideLoading()
                ViewUtils.hideKeyboard(fragment)
                Dialogs.createCriticalDialog(
                    fragment.getString(R.string.generic_error_title),
                    when (t.failure) {
                        is Failure.NetworkConnection -> fragment.getString(R.string.activate_sim_no_network)
                        else -> fragment.getString(R.string.activate_sim_something_went_wrong)
                    }
                ).show(fragment.parentFragmentManager, "Dialogs")
                // The tracked message is always the generic text, even when the dialog showed the
                // no-network one.
                fragment.analyticsTracker.trackError(
                    screenName = fragment.getString(R.string.activate_replacement_sim_title),
                    error = t.failure,
                    errorMessage = fragment.getString(R.string.activate_sim_something_went_wrong)
                )
            }
        }
    }
}
