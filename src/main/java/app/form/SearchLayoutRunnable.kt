/*
 * When the search text is empty or null, this gives the search view the default screen padding as
 * its right margin. It always copies the search label text into the field's content description.
 */
package app.form

import android.view.ViewGroup
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.support.SupportFragment
import com.google.android.material.textfield.TextInputEditText

class SearchLayoutRunnable(
    private val fragment: SupportFragment,
    private val searchText: TextInputEditText
) : Runnable {
    override fun run() {
        // True for null text, because null != false, and for empty text; any typed character skips
        // the margin change.
        if (fragment.binding.searchViewText.text?.isEmpty() != false
        ) {
            val layoutParams = fragment.binding.searchView.layoutParams
            val p = layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(p.leftMargin,
                p.topMargin,
                fragment.binding.searchViewText.resources
                    .getDimensionPixelSize(R.dimen.screen_padding_default),
                p.bottomMargin)
            fragment.binding.searchView.layoutParams = p
        }
        searchText.contentDescription = fragment.binding.searchTextView.text.toString()
    }
}
