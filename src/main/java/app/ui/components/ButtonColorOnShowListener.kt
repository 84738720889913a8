/*
 * Colors an AlertDialog's buttons as it is shown. The positive button always gets primaryColor,
 * and the negative button gets secondaryColor only when the arguments hold a secondary action
 * text.
 */
package app.ui.components

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog

class ButtonColorOnShowListener(
    private val dialog: AlertDialog,
    private val activity: Activity,
    private val primaryColor: Int,
    private val arguments: Bundle,
    private val secondaryColor: Int
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        val primaryButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        primaryButton.setTextColor(activity.getColor(primaryColor))
        // Without a secondary action text, the negative button is neither looked up nor recolored.
        if (arguments.getString("param_secondary_action_text") != null) {
            val secondaryButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            secondaryButton.setTextColor(activity.getColor(secondaryColor))
        }
    }
}
