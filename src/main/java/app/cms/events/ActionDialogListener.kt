package app.cms.events

import com.symetia.designsystem.util.Dialogs

/**
 * Only the secondary action does anything here, and a null callback makes it a no-op.
 */
class ActionDialogListener(private val callback: (() -> Unit)?) : Dialogs.DialogListener {
    override fun onPreferredAction() {
        // No need to handle preferred action here
    }

    override fun onSecondaryAction() {
        callback?.invoke()
    }
}
