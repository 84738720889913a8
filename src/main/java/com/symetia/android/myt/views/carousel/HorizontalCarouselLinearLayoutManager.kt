/*
 * Lays out a horizontal carousel whose item widths are forced on every layout-params check. It
 * stores the RecyclerView's context when attached, and checkLayoutParams uses that context to pick
 * a fixed width: one dimension for tablets, one for right-to-left layouts, and one of two for
 * other phones depending on font scaling. It always reports the params as valid, so RecyclerView
 * keeps the mutated params instead of generating new ones.
 */
package com.symetia.android.myt.views.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvevan.mobile.norririx.R
import app.image.glide.isFontScaled
import app.image.glide.isTablet
class HorizontalCarouselLinearLayoutManager protected constructor() : LinearLayoutManager(
    null,
    HORIZONTAL,
    false
) {
    /**
     * Stays null until onAttachedToWindow runs; checkLayoutParams dereferences it with !!, so it
     * must not run before attachment.
     */
    private var context: Context? = null

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        context = view?.context
    }

    /**
     * New params start as WRAP_CONTENT; checkLayoutParams then overrides the width when
     * orientation is horizontal.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun generateLayoutParams(
        context: Context?,
        attrs: AttributeSet?
    ): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return super.generateLayoutParams(lp)
    }

    /**
     * Mutates lp in place before RecyclerView uses it, so this check doubles as the width setter
     * for every item.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        if (orientation == HORIZONTAL) {
            lp?.let {
                val context = this.context
                // The branches are checked in order: tablet wins over RTL, and the RTL width
                // ignores font scaling.
                when {
                    context!!.isTablet() -> {
                        lp.width = context.resources.getDimensionPixelSize(R.dimen.dimen_133dp)
                    }
                    layoutDirection == View.LAYOUT_DIRECTION_RTL -> {
                        lp.width = context.resources.getDimensionPixelSize(R.dimen.dimen_228dp)
                    }
                    else -> {
                        if (context.isFontScaled()) {
                            lp.width =
                                context.resources.getDimensionPixelSize(R.dimen.dimen_350dp)
                        } else {
                            lp.width = context.resources.getDimensionPixelSize(R.dimen.dimen_326dp)
                        }
                    }
                }
            }
        }
        // Returns true even when lp is null or the orientation is vertical, so RecyclerView never
        // replaces the params.
        return true
    }
}
