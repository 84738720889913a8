package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import app.image.glide.StyleableAttrs
import androidx.core.view.isVisible
import com.dalvevan.mobile.norririx.R
import com.symetia.designsystem.views.LozengeView

class AccessibilityOverlayView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, R.attr.accessibilityOverlayView) {

    /**
     * Resolved sibling ids in attribute order; any slots after the last resolved id hold 0, which
     * every loop below treats as the end.
     */
    private val viewIds: IntArray

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

        val typedArray = context.obtainStyledAttributes(
            attrs, StyleableAttrs.AccessibilityOverlayView, R.attr.accessibilityOverlayView, 0
        )
        viewIds = try {
            val linkableIds = typedArray.getString(0)
            if (linkableIds.isNullOrEmpty()) {
                intArrayOf()
            } else {
                // Comma separated list of view id names resolved against this package
                val viewRefs = linkableIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                val resources = context.resources
                val packageName = context.packageName
                // Sized for every entry, but blank or unresolved names don't advance index, so
                // "a,,b" with both names resolving gives [idA, idB, 0].
                val found = IntArray(viewRefs.size)
                var index = 0
                for (viewRef in viewRefs) {
                    if (viewRef.trim { it <= ' ' }.isEmpty()) continue
                    // getIdentifier gives 0 for a name this package doesn't define, and such
                    // entries are dropped.
                    val id = resources.getIdentifier(viewRef, "id", packageName)
                    if (id != 0) {
                        found[index] = id
                        index++
                    }
                }
                found
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Rebuilt on every read from the siblings' current state; absent or invisible siblings, and
     * those with no text, add nothing.
     */
    private val accessibilityText: String
        get() {
            // Reading this while detached or under a parent that isn't a ViewGroup makes the cast
            // throw.
            val parent = parent as ViewGroup
            val accessibilityText = StringBuilder()

            for (id in viewIds) {
                if (id == 0) {
                    break
                }
                val childView = parent.findViewById<View>(id)
                if (childView != null && childView.isVisible) {
                    var description: CharSequence? = childView.contentDescription
                    // For a TextView the order is content description, then text, then hint.
                    if (description.isNullOrEmpty() && childView is TextView) {
                        description = childView.text
                        if (description.isNullOrEmpty()) {
                            description = childView.hint
                        }
                    } else if (childView is LozengeView) {
                        description = childView.lozengeText.text
                    }
                    if (description != null) {
                        accessibilityText.append(", ")
                        accessibilityText.append(description)
                    }
                }
            }

            // Each part is prefixed with ", ", so deleteCharAt(0) removes only the first comma; no
            // parts gives "".
            return if (accessibilityText.isNotEmpty()) {
                accessibilityText.deleteCharAt(0).toString()
            } else {
                ""
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val parent = parent as ViewGroup
        for (id in viewIds) {
            if (id == 0) {
                break
            }
            val childView = parent.findViewById<View>(id)
            if (childView != null) {
                childView.importantForAccessibility =
                    IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)

        // True when this view's own description is null or blank, so only then is the siblings'
        // text used.
        info.contentDescription = if (contentDescription?.isBlank() != false) {
            accessibilityText
        } else {
            contentDescription
        }

        var isRadioButtonOrSelectable = false

        val parent = parent as ViewGroup
        for (id in viewIds) {
            if (id == 0) {
                break
            }
            val child = parent.findViewById<View>(id)
            // Only the first RadioButton among the linked ids sets checked state, and the loop
            // stops there.
            if (child is RadioButton) {
                info.isChecked = child.isChecked
                info.isCheckable = true
                isRadioButtonOrSelectable = true
                break
            }
        }

        // A RadioButton outranks a click listener; otherwise the class name set by the superclass
        // is kept.
        info.className = when {
            isRadioButtonOrSelectable -> RadioButton::class.java.name
            hasOnClickListeners() -> Button::class.java.name
            else -> info.className
        }
    }
}
