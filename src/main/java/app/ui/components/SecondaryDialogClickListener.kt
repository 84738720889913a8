/*
 * Calls the Dialogs listener's secondary action on a button click, or does nothing when no
 * listener is set.
 */
package app.ui.components

import android.content.DialogInterface
import com.symetia.designsystem.util.Dialogs

class SecondaryDialogClickListener(private val dialogs: Dialogs) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialogs.listener?.onSecondaryAction()
    }
}
