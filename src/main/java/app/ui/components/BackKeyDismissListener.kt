package app.ui.components

import android.content.DialogInterface
import android.view.KeyEvent

// Consumes the back key so it does not reach the dialog.
object BackKeyDismissListener : DialogInterface.OnKeyListener {

    /**
     * Returns true only for back, which consumes it; other keys reach the dialog.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
