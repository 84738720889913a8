/*
 * Handles the Enter key in the support search field. An empty field shows the search alert;
 * otherwise the typed text is opened in the browser as a help search and logged as an exit link.
 * The search is cleared in both cases and the key-down is consumed, while other keys and the Enter
 * release fall through.
 */
package app.form

import android.net.Uri
import android.view.KeyEvent
import android.view.View
import app.image.glide.show
import app.ui.click.LinkUtils
import com.dalvevan.mobile.norririx.support.SupportFragment
import com.google.android.material.textfield.TextInputEditText

class SearchKeyListener(
    private val fragment: SupportFragment,
    searchText: TextInputEditText
) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN &&
            keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            if (fragment.binding.searchViewText.text.isNullOrEmpty()) {
                fragment.binding.searchAlert.show()
            } else {
                // cmsTextMap must be loaded and must contain help_search, or this line throws.
                val locale = fragment.cmsTextMap!!.getValue("help_search")
                val searchText = Uri.encode(fragment.binding.searchViewText.text.toString())
                // The search URL is the base from getUrl followed by the encoded typed text.
                val searchUrl = "$locale$searchText"
                LinkUtils.openLinkInBrowser(fragment.requireContext(), searchUrl)
                fragment.trackExitLink("Search", searchUrl)
            }
            fragment.clearSearch()
            return true
        }
        return false
    }
}
