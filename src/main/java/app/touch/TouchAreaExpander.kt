package app.touch

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewTreeObserver

/**
 * Listener that expands the touch area of a view by the given padding once it has been laid out.
 */
class TouchAreaExpander(val view: View, val extraPadding: Int): ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs once after layout because the hit rect is only valid once the view has been measured
     * and placed.
     */
    override fun onGlobalLayout() {
        val hitRect = Rect()

        // The hit rect is in the parent's coordinates, which is the space a touch delegate on the
        // parent expects.
        view.getHitRect(hitRect)

        hitRect.top -= extraPadding
        hitRect.bottom += extraPadding
        hitRect.left -= extraPadding
        hitRect.right += extraPadding

        // A parent holds a single touch delegate, so this replaces any delegate the parent already
        // had.
        val touchDelegate = TouchDelegate(hitRect, view)
        if (view.parent is View) {
            (view.parent as View).touchDelegate = touchDelegate
        }
        // Removed after the first pass, so later layout changes never move the expanded area.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
