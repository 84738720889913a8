/*
 * Calls the Dialogs listener's preferred action on a button click, whichever button it is, and
 * does nothing while no listener is set.
 */
package app.ui.components

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.symetia.designsystem.util.Dialogs

class PrimaryDialogClickListener(private val dialogs: Dialogs, alertDialog: AlertDialog) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialogs.listener?.onPreferredAction()
    }
}
