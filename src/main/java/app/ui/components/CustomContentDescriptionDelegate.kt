package app.ui.components

import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class CustomContentDescriptionDelegate(
    private val customContentDescription: String,
    private val isContentRow: Boolean?
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // A null flag leaves the class name set by the superclass unchanged. Rows that are not
        // content rows are announced as buttons.
        isContentRow?.let {
            if (it.not()) {
                info.className =
                    Button::class.java.name
            }
        }
        // Set after the superclass call so this text replaces the view's own description.
        info.contentDescription = customContentDescription
    }
}
