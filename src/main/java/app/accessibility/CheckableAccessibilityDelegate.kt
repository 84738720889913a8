/*
 * Makes a view present itself to accessibility services as a clickable checkbox or radio button.
 * Each time node info is built, it swaps the reported class name, adds a click action, sets the
 * heading flag and, when given, replaces the spoken description.
 */
package app.accessibility

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat

/**
 * Delegate that announces the view as a checkable item (checkbox or radio button) and marks it as a heading.
 */
class CheckableAccessibilityDelegate(val useCheckBox : Boolean, val description: String?) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        // The reported class name decides which control role is announced: true picks CheckBox,
        // false picks RadioButton.
        val className = if(useCheckBox) CheckBox::class.java.name else RadioButton::class.java.name
        info.unwrap().className = className
        info.unwrap().addAction(AccessibilityActionCompat.ACTION_CLICK.id)
        info.unwrap().isClickable = true
        info.isHeading = true
        // A null description keeps whatever the host view already reported.
        if(description != null) info.unwrap().contentDescription = description
    }
}
