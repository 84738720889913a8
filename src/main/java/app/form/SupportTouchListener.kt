/*
 * Touch handling for a support screen view; it never consumes events, so scrolling and other
 * listeners still receive them.
 */
package app.form

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.dalvevan.mobile.norririx.support.SupportFragment

/**
 * A release counts as a click. A move clears the search.
 */
class SupportTouchListener(private val fragment: SupportFragment) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Calling performClick on release keeps accessibility clicks working, which is why the
            // lint warning is suppressed.
            view.performClick()
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            fragment.clearSearch()
        }
        return false
    }
}
