/*
 * Gives a view an accessibility node that carries a long-click action labelled with the given
 * text, so assistive services announce that label for the view's long press.
 */
package app.accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

/**
 * Delegate that adds a long click accessibility action with a custom label.
 */
class ActionAccessibilityDelegate(val label: String?): AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Uses the standard long-click id, so services treat it as the usual long press, only with
        // the custom label.
        val longClickAction: AccessibilityActionCompat = AccessibilityActionCompat(

                AccessibilityNodeInfoCompat.ACTION_LONG_CLICK,
                label
        )
        info.addAction(longClickAction)
    }
}
