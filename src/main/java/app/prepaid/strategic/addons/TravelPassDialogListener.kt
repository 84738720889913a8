/*
 * Receives the roaming confirmation dialog's actions. The preferred action does nothing, and the
 * secondary action tracks the add-on click with the message given at construction.
 */
package app.prepaid.strategic.addons

import android.content.Context
import com.symetia.designsystem.util.Dialogs

class TravelPassDialogListener(
    private val presenter: StrategicPrepaidAddOnsHolder,
    private val message: String,
    context: Context
) : Dialogs.DialogListener {
    override fun onPreferredAction() {
        // No action
    }

    override fun onSecondaryAction() {
        StrategicPrepaidAddOnsHolder.trackAddOnClick(presenter, message)
    }
}
