package app.ui.click

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import i0.i.k.a
import i0.i.k.a0.b

/**
 * Makes accessibility services treat the host as a clickable button, with an optional description
 * and checked state.
 */
class ButtonAccessibilityDelegate(val description: String?, val checked: Boolean?) : a() {
    override fun d(host: View, info: b) {
        b_3.onInitializeAccessibilityNodeInfo(host, info.b)

        // Reporting the Button class name makes screen readers announce the view as a button.
        info.b.className = Button::class.java.name

        // This view responds to click events
        info.b.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        // This view is clickable
        info.b.isClickable = true

        info.s(true)

        // Set the view description
        description?.let {
            info.b.contentDescription = it
        }

        // Check if toggle type and set checked status
        checked?.let {
            info.b.isChecked = it
        }
    }
}
