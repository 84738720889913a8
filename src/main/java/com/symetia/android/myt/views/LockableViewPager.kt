/*
 * A ViewPager that ignores touches while paging is locked, and can optionally size its height to
 * the child at the current page index. The matchChildHeight flag comes from a styled attribute
 * read once at construction, while pagingEnabled can be flipped at any time through
 * setPagingEnabled.
 */
package com.symetia.android.myt.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dalvevan.mobile.norririx.R

/**
 * This is a {@link androidx.viewpager.widget.ViewPager} with swipe disabled or enabled on demand
 * by using [setPagingEnabled].
 */
class LockableViewPager(
    context: Context,
    attrs: AttributeSet?
) : ViewPager(context, attrs) {

    private var pagingEnabled: Boolean = true
    private var matchChildHeight: Boolean = false

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.LockableViewPager, R.attr.LockableViewPager, 0)
        try {
            // Index 0 of the styleable defaults to false, so height matching is opt-in.
            matchChildHeight = typedArray.getBoolean(0, false)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Returning false while locked means the pager never takes over a gesture, so swipes
        // cannot move pages but touches still reach the children.
        return if (pagingEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Without the flag, the size computed by ViewPager is kept as is.
        if (!matchChildHeight) {
            return
        }
        //Get current child on which current page is being displayed
        val currentView: View = getChildAt(currentItem) ?: return
        //Measure the height of child
        currentView.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        if (currentView.measuredHeight >= 0)
            setMeasuredDimension(measuredWidth, currentView.measuredHeight)
    }

    fun setPagingEnabled(pagingEnabled: Boolean) {
        this.pagingEnabled = pagingEnabled
    }
}
