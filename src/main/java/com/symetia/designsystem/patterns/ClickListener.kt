/*
 * Forwards a view click to the owning MessageInlineView's onButtonClickListener; indices 0 and 1
 * both do so, and any other index throws NullPointerException when clicked.
 */
package com.symetia.designsystem.patterns

import android.view.View

class ClickListener(private val index: Int, private val owner: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> (owner as MessageInlineView).onButtonClickListener?.invoke()
            1 -> (owner as MessageInlineView).onButtonClickListener?.invoke()
            else -> throw NullPointerException()
        }
    }
}
