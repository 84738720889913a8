/*
 * Handles popup menu clicks by copying the held text to the system clipboard as plain text when
 * the copy item is chosen.
 */
package app.accessibility

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu

import com.dalvevan.mobile.norririx.R

class CopyTextMenuListener(val context: Context, val text: String?) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.copy_item) {
            // Copy this to the clipboard
            val textToCopy: String = text ?: ""
            // The as? cast gives null if the service is not a ClipboardManager, and the copy is
            // then skipped.
            val clipboard = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText("text", textToCopy)
            clipboard?.setPrimaryClip(clip)
        }
        // Every item counts as handled, not just the copy item.
        return true
    }
}
