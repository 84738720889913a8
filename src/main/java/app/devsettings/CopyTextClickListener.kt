/*
 * Copies text from the history view's historyText to the clipboard. It takes the whole text when
 * the view is not focused and the current selection when it is, and shows a toast only when
 * something non-empty was copied.
 */
package app.devsettings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.dalvevan.mobile.norririx.R

class CopyTextClickListener(private val activity: OmnitureConsoleService) : View.OnClickListener
{
    override fun onClick(view: View)
    {
        val tv =
            activity.historyText
        var selectionStart: Int
        var selectionEnd: Int
        selectionStart = 0
        selectionEnd = tv.text.length
        if (tv.isFocused)
        {
            val selStart = tv.selectionStart
            val selEnd = tv.selectionEnd
            // Selection ends can be -1 or reversed, so they are clamped and ordered: start 8 and
            // end 3 copy the range 3 until 8. A focused caret with no selection copies an empty
            // string, which still replaces the clipboard but shows no toast.
            selectionStart = Math.max(0, Math.min(selStart, selEnd))
            selectionEnd = Math.max(0, Math.max(selStart, selEnd))
        }
        val selectedText = tv.text.subSequence(selectionStart, selectionEnd)
        val clipboard =
            activity.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip =
            ClipData.newPlainText("text", selectedText)
        // Throws if the clipboard service came back null.
        clipboard!!.setPrimaryClip(clip)
        if (!TextUtils.isEmpty(selectedText))
        {
            Toast.makeText(
                activity.applicationContext,
                activity.applicationContext.getString(R.string.omniture_copy_to_clipboard),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }
}
