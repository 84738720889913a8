/*
 * Passes any dismissal of the dialog to the Dialogs listener's preferred action, if a listener is
 * set.
 */
package app.ui.components

import android.content.DialogInterface
import com.symetia.designsystem.util.Dialogs

class DialogDismissListener(private val dialogs: Dialogs) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        dialogs.listener?.onPreferredAction()
    }
}
