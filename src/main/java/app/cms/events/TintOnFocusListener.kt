/*
 * On every focus change, whether focus is gained or lost, sets the image's background tint to the
 * pressed color state list.
 */
package app.cms.events

import android.view.View
import android.widget.ImageView
import app.ui.click.LinkUtils

class TintOnFocusListener(private val view: ImageView) :  View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        view.backgroundTintList = LinkUtils.pressedColorStateList()
    }
}
