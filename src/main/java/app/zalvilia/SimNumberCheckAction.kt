/*
 * Callback that checks the entered SIM number and either warns the user or sends the activation
 * request. Nothing happens unless the fragment has a service and the field validates. A number
 * equal to the old SIM's serial opens a critical dialog; otherwise the account UUID is resolved
 * and a ZalviLiaRequest tagged "PrepaidActivateSim" is passed to activateSimViewModel.
 */
package app.zalvilia

import android.content.res.Resources
import androidx.core.os.bundleOf
import app.dashboard.cards.ServiceLookup
import app.image.glide.ViewUtils
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.ZalviLiaBody
import com.symetia.android.myt.services.model.ZalviLiaRequest
import com.symetia.designsystem.util.Dialogs

class SimNumberCheckAction(
    val fragment: ActivateSimFragment
) : () -> Unit {

    override fun invoke() {

        val binding = fragment.binding

        if (fragment.service != null && binding.simNumberTf.isValid()) {
            // The old SIM's serial number cannot be used for the replacement
            if (binding.simNumberTf.getInputValue() == fragment.service!!.getOldSimSerialNumber()) {
                ViewUtils.hideKeyboard(fragment)
                val title = fragment.getString(R.string.incorrect_sim_number)
                val message = fragment.getString(R.string.incorrect_sim_msg)
                // The dialog is configured only through its argument bundle: title, message, OK
                // from system resources, no secondary action, critical type.
                val dialogs = Dialogs()
                dialogs.arguments = bundleOf(
                    "param_title" to title,
                    "param_message" to message,
                    "param_preferred_action_text" to Resources.getSystem()
                        .getString(android.R.string.ok),
                    "param_secondary_action_text" to null,
                    "param_dialog_type" to Dialogs.Companion.DialogTypes.CRITICAL
                )
                dialogs.show(fragment.parentFragmentManager, "Dialogs")
            } else {
                val accountUuid = ServiceLookup.findAccountUuid(fragment.userAccountManager, fragment.service!!)
                // When no account UUID is found for the service, no request is made and the user
                // sees nothing.
                if (accountUuid != null) {
                    val service = fragment.service!!
                    fragment.activateSimViewModel.requestData(
                        ZalviLiaRequest(
                            ZalviLiaBody(
                                accountUuid = accountUuid,
                                serviceId = service.serviceId,
                                simSerialNum = binding.simNumberTf.getInputValue(),
                                currentSimSerialNum = service.getOldSimSerialNumber()
                            ),
                            "PrepaidActivateSim"
                        )
                    )
                }
            }
        }
    }
}
