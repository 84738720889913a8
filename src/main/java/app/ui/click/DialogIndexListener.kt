/*
 * Passes the clicked button or item index (which) to callback and ignores the dialog.
 */
package app.ui.click

import android.content.DialogInterface

class DialogIndexListener(val callback: (Int) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = callback(which)
}
