/*
 * Handles the save button on the service settings screen. If the fragment reports changes, it
 * compares each switch with the state saved on the fragment and builds a list of operations. It
 * then wraps that list in an update request and passes it to the fragment's update view model.
 * ServiceSettingsUpdateObserver handles the result. When nothing has changed, it shows a critical
 * dialog instead and sends no request.
 */
package app.factory.repository.cache

import android.view.View
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.settings.ServiceSettingsFragment
import com.symetia.android.myt.services.model.ServiceSettingOperation
import com.symetia.android.myt.services.model.ServiceSettingsUpdate
import com.symetia.android.myt.services.model.ServiceSettingsUpdateRequest
import com.symetia.designsystem.util.Dialogs

internal class SaveSettingsClickListener(private val fragment: ServiceSettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // hasChanges is reset to false by ServiceSettingsUpdateObserver after a successful INFO
        // update, so a second tap without further edits falls into the dialog branch.
        if (fragment.hasChanges)
        {
            val binding = fragment.binding
            val operations: ArrayList<ServiceSettingOperation> = ArrayList()
            val messageOriginalState = fragment.messageBankOriginalState
            // An operation is added only for a switch whose state differs from its saved baseline.
            // Toggling a switch twice therefore sends nothing for it.
            if (messageOriginalState != binding.messageBank.isChecked()) {
                operations.add(ServiceSettingOperation(
                  type = "MSG_BANK",
                  value = if(binding.messageBank.isChecked()) "DEVICE_DETECTED" else "OFF" ))
            }

            val cliOriginalState = fragment.cliOriginalState
            if (cliOriginalState != binding.showCallerId.isChecked()) {
                // CLI is sent as the Boolean's string form, "true" or "false", unlike MSG_BANK,
                // which maps to its own two values.
                operations.add(ServiceSettingOperation(
                        type = "CLI",
                        value = binding.showCallerId.isChecked().toString()))
            }
            // When fixedCli is set, the request carries "fixed" as its second argument. Otherwise
            // that parameter is left at its default by using named arguments.
            val updateRequest = if (fragment.fixedCli) {
                ServiceSettingsUpdate(fragment.serviceId, "fixed", fragment.accountUuid, ServiceSettingsUpdateRequest(operations, "ServiceSettings"))
            } else {
                ServiceSettingsUpdate(fragment.serviceId, accountUuid = fragment.accountUuid, serviceSettingsUpdateRequest = ServiceSettingsUpdateRequest(operations, "ServiceSettings"))
            }
            // The operations list may be empty here if hasChanges is true while both switches
            // match their baselines.
            fragment.updateServiceSettingViewModel.requestData(updateRequest, true)

            fragment.analyticsTracker.trackAction(
                    screenName = fragment.privacyTitle,
                    actionName = "Update settings"
            )
        } else {
            // The dialog is shown on the parent fragment manager under the tag "Dialogs".
            Dialogs.createCriticalDialog(
                    fragment.getString(R.string.settings_not_updated_title),
                    fragment.getString(R.string.settings_not_updated_message))
                    .show(fragment.parentFragmentManager, "Dialogs")
        }
    }
}
