/*
 * Provides a horizontal carousel layout manager that users cannot drag, so it moves only when code
 * calls smoothScrollToPosition. That method builds a slow smooth scroller aimed a few items past
 * the requested one, so the requested item settles inside the viewport rather than at its edge. It
 * then schedules a main-thread task that, after 500 ms, sends an accessibility focus event to the
 * view of the position that was actually requested.
 */
package com.symetia.android.myt.views.carousel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.image.glide.isTablet
/**
 * The null context passed to LinearLayoutManager is allowed because this manager reads contexts
 * only from the RecyclerView it is given.
 */
open class CircularCarouselLinearLayoutManager protected constructor() : LinearLayoutManager(
    null,
    HORIZONTAL,
    false
) {

    /**
     * If the item has no laid-out view holder when this runs, findViewHolderForAdapterPosition
     * returns null and no event is sent.
     */
    class SelectAfterScrollRunnable(private val recyclerView: RecyclerView, private val position: Int) : Runnable {
        override fun run() {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
            viewHolder?.itemView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    class CircularSmoothScroller(
        recyclerView: RecyclerView,
        context: Context
    ) : LinearSmoothScroller(context) {

        /**
         * Returns milliseconds per pixel, so a higher value scrolls more slowly: at 400 dpi each
         * pixel takes 0.5 ms.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return 200f / displayMetrics.densityDpi
        }
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        CircularSmoothScroller(recyclerView, recyclerView.context).apply {
            // Weighted average that leans toward the first fully visible item: with first 2 and
            // last 5 it gives (4 + 1 + 5) / 3 = 3.
            val pivot = (findFirstCompletelyVisibleItemPosition() * 2 + 1 + findLastCompletelyVisibleItemPosition()) / 3
            // Aim beyond the requested item, in the direction of travel
            targetPosition = if (recyclerView.context.isTablet()) {
                // On a tablet, with pivot 3, position 6 targets 9 and position 4 targets 7;
                // position 2 targets 0; positions 0 and 1 are kept so the target never goes below
                // 0.
                when {
                    position > pivot -> position + 3
                    position != 0 && position != 1 -> position - 2
                    else -> position
                }
            } else {
                // On a phone, with pivot 3, position 6 targets 7 and position 2 targets 1;
                // position 0 is kept as it is.
                when {
                    position > pivot -> position + 1
                    position != 0 -> position - 1
                    else -> position
                }
            }
            startSmoothScroll(this)
        }
        // The delay is fixed rather than tied to scroll completion, and the focus event goes to
        // the requested position, not the adjusted target.
        Handler(Looper.getMainLooper()).postDelayed(
            SelectAfterScrollRunnable(recyclerView, position), 500
        )
    }

    // Disables drag scrolling by the user
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
