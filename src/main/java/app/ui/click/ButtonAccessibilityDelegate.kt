package app.ui.click

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Makes accessibility services treat the host as a clickable button, with an optional description
 * and checked state.
 */
class ButtonAccessibilityDelegate(val description: String?, val checked: Boolean?) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        // Reporting the Button class name makes screen readers announce the view as a button.
        info.unwrap().className = Button::class.java.name

        // This view responds to click events
        info.unwrap().addAction(AccessibilityNodeInfo.ACTION_CLICK)
        // This view is clickable
        info.unwrap().isClickable = true

        info.isScreenReaderFocusable = true

        // Set the view description
        description?.let {
            info.unwrap().contentDescription = it
        }

        // Check if toggle type and set checked status
        checked?.let {
            info.unwrap().isChecked = it
        }
    }
}
