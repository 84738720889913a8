package com.symetia.android.myt.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.util.Property
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import androidx.cardview.widget.CardView
import app.image.glide.MytCardClickAnimatorListener
import app.image.glide.MytCardShowAnimatorListener
import app.image.glide.StyleableAttrs
import com.dalvevan.mobile.norririx.R

/**
 * Card that shrinks while pressed and invokes [onCardClickListener] on keyboard and accessibility clicks.
 */
open class MytCardView : CardView {

    var onCardClickListener: (() -> Unit)? = null

    /**
     * True from the start of the press animation until release, cancel or expand.
     */
    private var isScaledDown = false
    /**
     * Assigned on every ACTION_DOWN. ACTION_MOVE reads it only while isScaledDown, which is set
     * only after this assignment.
     */
    private lateinit var rect: Rect
    private var clickEnabled = true

    private var restingElevation = 0f
    private var useLargeShadow = false
    private var contentPadding = 0

    var noAnimationDuration = false

    /**
     * Starts at construction time, so accessibility clicks within 1200 ms of creation are ignored.
     */
    var lastClickTime = System.currentTimeMillis()

    private val cardElevationProperty: CardElevationProperty = CardElevationProperty(
        Float::class.java,
        "cardElevation"
    )

    /**
     * Uses R.attr.mytCardView as the default style when no style attribute is given.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.mytCardView) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {


        context.obtainStyledAttributes(attrs, StyleableAttrs.MytCardView, defStyle, 0).apply {
            try {
                val elevationResource: Int =
                    if (getInt(2, 0) == 0) {
                        R.dimen.shadow_1_elevation
                    } else {
                        useLargeShadow = true
                        R.dimen.shadow_5_elevation
                    }
                restingElevation = context.resources.getDimensionPixelSize(elevationResource).toFloat()
                noAnimationDuration = getBoolean(1, false)
                // Defaults to spacing2x, truncated to whole pixels, and is applied to all four
                // sides.
                contentPadding = getDimensionPixelSize(
                    0,
                    context.resources.getDimension(R.dimen.spacing2x).toInt()
                )
            } finally {
                recycle()
            }
        }

        // The release animation returns to this same value.
        cardElevation = restingElevation
        this.transitionName = "test"

        // Set after the superclass has read its attributes, so corners are always square whatever
        // the XML says.
        radius = 0f
        setContentPadding(
            contentPadding,
            contentPadding,
            contentPadding,
            contentPadding
        )

    }


    /**
     * Property that reads and writes the card's elevation.
     */
    private class CardElevationProperty(c: Class<Float>, s: String) :
        Property<CardView, Float>(c, s) {
        override operator fun get(`object`: CardView): Float {
            return `object`.cardElevation
        }

        override fun set(`object`: CardView, value: Float) {
            `object`.cardElevation = value
        }
    }

    /**
     * Invokes [onCardClickListener] when DPAD center or Enter is released.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val handled = super.dispatchKeyEvent(event)
        // Fires once per key release, after the superclass, unless a focused child already handled it.
        if (event != null && event.action == KeyEvent.ACTION_UP && (isFocused || !handled)) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    onCardClickListener?.invoke()
                }
                else -> {
                }
            }
        }
        return handled
    }

    /**
     * Handles clicks and animations.
     *
     * Rather than relying on the View's clickable state, we receive the touch events and animate on press. Once
     * released within the view's bounds, we animate back. Otherwise, we simply cancel.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                clickEnabled = true

                // Remember the bounds to detect moving outside the card.
                rect = Rect(left, top, right, bottom)
                getActionDownAnimation().start()
                // Consuming DOWN is what delivers the following MOVE and UP events here.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // If we're scaled down but you've moved outside the press Rect, cancel the press.
                if (isScaledDown) {
                    // Touch coordinates are view-local, so they are offset by left and top. For
                    // example, a local x of 250 becomes 350, which is outside 100..300. Once
                    // cancelled, moving back inside does not re-enable the click, because
                    // isScaledDown is now false.
                    clickEnabled = rect.contains(
                        left + event.x.toInt(),
                        top + event.y.toInt()
                    )
                    if (!clickEnabled) {
                        isScaledDown = false
                        getActionUpAnimation().start()
                    }
                    return true
                }
            }
            // The click itself is fired by MytCardClickAnimatorListener on the release animation.
            // A disabled press falls through to the superclass.
            MotionEvent.ACTION_UP -> if (clickEnabled) { // Only complete the click if the touch stayed inside the card.
                getActionUpAnimation().apply {
                    addListener(MytCardClickAnimatorListener(this@MytCardView))
                }.start()
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                if (isScaledDown) {
                    getActionUpAnimation().start()
                }
                clickEnabled = false
                isScaledDown = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
        // Clicks are throttled to one per 1200 ms and only while attached. The default action
        // still runs through the superclass.
        if (action == AccessibilityNodeInfo.ACTION_CLICK && (System.currentTimeMillis() - lastClickTime > 1200) && this.isAttachedToWindow) {
            onCardClickListener?.invoke()
            lastClickTime = System.currentTimeMillis()
        }
        return super.performAccessibilityAction(action, arguments)
    }

    /**
     * Shrink the card after being pressed, using a medium shadow when the card has the large shadow.
     */
    private fun getActionDownAnimation(): Animator {
        isScaledDown = true
        var elevation = restingElevation
        // Large-shadow cards drop to shadow_3 while pressed. Other cards keep their resting
        // elevation and only shrink to 97%.
        if (useLargeShadow) elevation =
            context.resources.getDimensionPixelSize(R.dimen.shadow_3_elevation).toFloat()
        return ObjectAnimator.ofPropertyValuesHolder(
            this, PropertyValuesHolder.ofFloat(cardElevationProperty, elevation),
            PropertyValuesHolder.ofFloat(SCALE_X, 0.97f),
            PropertyValuesHolder.ofFloat(SCALE_Y, 0.97f)
        ).apply {
            duration = 300
        }
    }

    /**
     * Bring back the card to its full size and elevation.
     */
    private fun getActionUpAnimation(): Animator {
        isScaledDown = false
        return ObjectAnimator.ofPropertyValuesHolder(
            this, PropertyValuesHolder.ofFloat(cardElevationProperty, restingElevation),
            PropertyValuesHolder.ofFloat(SCALE_X, 1.0f),
            PropertyValuesHolder.ofFloat(SCALE_Y, 1.0f)
        ).apply {
            if (!noAnimationDuration) {
                duration = 300
            }
        }
    }

    /**
     * Expand the card.
     */
    private fun getCardExpandAnimation(): Animator {
        isScaledDown = false
        val scaleXPropertyValuesHolder = PropertyValuesHolder.ofFloat(SCALE_X, 3f)
        val scaleYPropertyValuesHolder = PropertyValuesHolder.ofFloat(SCALE_Y, 10f)

        val fullPageViewElevation =
            context.resources.getDimensionPixelSize(R.dimen.card_full_page_expand_elevation)
                .toFloat()
        // Elevation jumps immediately to the full-page value; only the scale is animated, 3x wide
        // and 10x tall over 400 ms.
        cardElevation = fullPageViewElevation
        return ObjectAnimator.ofPropertyValuesHolder(
            this,
            scaleXPropertyValuesHolder,
            scaleYPropertyValuesHolder
        ).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * Fade the card out.
     */
    private fun getCardExpandNewPageFadeInAnimation(): Animator {
        // Alpha goes from 1 to 0 over 100 ms, accelerating.
        return ObjectAnimator.ofFloat(this, ALPHA, 1f, 0f).apply {
            interpolator = AccelerateInterpolator()
            duration = 100
        }
    }


    companion object {

        /**
         * @return the fade animation that follows the card expand animation
         */
        @JvmStatic
        fun getNewPageFadeInAnimation(cardView: MytCardView): Animator {
            return cardView.getCardExpandNewPageFadeInAnimation()
        }

        /**
         * Starts the card expand animation on [cardView].
         */
        @JvmStatic
        fun startCardExpandAnimation(cardView: MytCardView) {
            cardView.getCardExpandAnimation().apply {
                // The listener is added before start so it sees the whole animation.
                addListener(MytCardShowAnimatorListener(cardView))
            }.start()
        }
    }
}
