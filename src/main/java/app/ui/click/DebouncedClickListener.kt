/*
 * Runs the action on click, but ignores any click that comes less than intervalMillis after the
 * last run, timed with elapsedRealtime.
 */
package app.ui.click

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(val intervalMillis: Long, val action: () -> Unit) : View.OnClickListener {

    /**
     * elapsedRealtime counts from boot, so the first click passes unless intervalMillis is longer
     * than the time since boot.
     */
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return
        }

        action()

        // The stamp is taken after the action returns, so the quiet window is measured from when
        // the action finished.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
