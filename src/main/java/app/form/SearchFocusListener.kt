/*
 * Keeps the support fragment's search mode in step with whether the search field has focus.
 */
package app.form

import android.view.View
import com.dalvevan.mobile.norririx.support.SupportFragment

class SearchFocusListener(private val fragment: SupportFragment) :
    View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        fragment.setSearchMode(hasFocus)
    }
}
