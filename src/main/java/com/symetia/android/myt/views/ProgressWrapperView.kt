/*
 * A ViewFlipper that holds three fixed FrameLayout slots for content, progress and error, and
 * switches between them to show loading, content, an empty state or a full-screen error. The
 * constructor reads styled attributes and adds the three slots while `constructing` is true, so
 * the addView overrides pass them straight to the superclass. After that, any added child,
 * including children inflated from XML, is routed into the content slot. setChildAt puts a view
 * inside a slot's frame, and displayChildAt does that and then flips to the slot.
 * errorRefreshListener must be set before setErrorView or showFullScreenError for the error view
 * to get a swipe-to-refresh wrapper.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.image.glide.ProgressWrapperClickListener
import app.ui.binding.ScrollContentBinding
import app.ui.binding.ErrorFullScreenBinding
import app.image.glide.hide
import app.image.glide.show
import app.image.glide.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.dalvevan.mobile.norririx.R
import com.symetia.designsystem.buttons.ActionButton

class ProgressWrapperView: ViewFlipper {

    /**
     * The ordinals double as child indices, so the order of these constants must match the order
     * in which the constructor adds the frames.
     */
    enum class ViewFlipperIndex {
        CONTENT, PROGRESS, ERROR;
    }

    companion object{
        /**
         * Passed as the default style resource, so 0 means there is no fallback style beyond the
         * theme attribute.
         */
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Stays null until set by the caller or until showProgress inflates the default layout.
     */
    private var progressView : View? = null

    fun setProgressView(progressView: View) {
        this.progressView = progressView
        setChildAt(progressView, ViewFlipperIndex.PROGRESS.ordinal)
    }

    private var errorView : View? = null

    fun setErrorView(errorView: View) {
        // Stores the possibly wrapped view rather than the argument, so the error* getters search
        // inside the wrapper.
        this.errorView = wrapWithSwipeRefresh(errorView)
        setChildAt(this.errorView, ViewFlipperIndex.ERROR.ordinal)
    }

    private var contentView: View? = null

    fun setContentView(contentView: View) {
        this.contentView = contentView
        setChildAt(contentView, ViewFlipperIndex.CONTENT.ordinal)
    }

    /**
     * Read only inside wrapWithSwipeRefresh, so setting it after the error view is set has no
     * effect on that view; CustomLifecycleObserver clears it on ON_DESTROY.
     */
    var errorRefreshListener: (() -> Unit)? = null

    lateinit var defaultFullScreenErrorBinding: ScrollContentBinding
    /**
     * Replaced on every showFullScreenError call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fullScreenErrorBinding : ErrorFullScreenBinding

    var fullScreen = false
    var textColor = 0
    var textSize = 0
    var errorIcon: Drawable? = null
    var primaryErrorMessage: String? = null
        /**
         * Only the constructor assigns this, from the styled attributes.
         */
        private set
    /**
     * 0 is treated as "not set", so showProgress applies it only when it is non-zero.
     */
    private var backgroundColor: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The ViewFlipper plays these fades on each displayedChild change.
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        context.obtainStyledAttributes(
            attrs,
            R.styleable.progressViewStyle,
            R.attr.progressViewStyle,
            DEFAULT_FLAGS
        ).run {
            try {
                // Attributes are read by their position in the styleable array; the textSize
                // default of 14 is returned as raw pixels, not scaled.
                fullScreen = getBoolean(4, false)
                textColor = getColor(1, ContextCompat.getColor(context, R.color.black))
                textSize = getDimensionPixelSize(0, 14)
                errorIcon = getDrawable(2)
                primaryErrorMessage = getString(3)
                backgroundColor = getColor(5,0)
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                recycle()
            }
        }

        // While this is true, the addView overrides forward to the superclass instead of routing
        // into the content slot.
        constructing = true

        // One frame per flipper slot: content, progress and error
        for (index in ViewFlipperIndex.values()) {
            // Each slot is a match_parent FrameLayout, and they are added in enum order, so slot
            // index equals ordinal: content 0, progress 1, error 2.
            addView(FrameLayout(context, attrs).apply {
                layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            })
        }

        // From here on every addView call, such as the XML children added during inflation, is
        // routed into the content slot.
        constructing = false
    }

    fun showProgress(
        primaryMessage: String? = null,
        secondaryMessage: String = "",
        showAnimation: Boolean = false
    ) {
        // The default view is created once and reused on later calls.
        if (progressView == null) {
            progressView = createDefaultProgressView()
        }

        if(backgroundColor != 0) {
            progressView?.setBackgroundColor(backgroundColor)
        }

        progressView?.run {
            // Both lookups may return null, so a custom progress view without these ids just skips
            // the toggling.
            val progressBar = this.findViewById<GradientLoadingBar>(R.id.progressBar)
            val animationView = this.findViewById<LottieAnimationView>(R.id.loginAnimationView)
            if (showAnimation) {
                progressBar?.visibility = View.GONE
                animationView?.visibility = View.VISIBLE
                animationView?.playAnimation()
            } else {
                progressBar?.visibility = View.VISIBLE
                animationView?.visibility = View.GONE
            }

        }

        progressView?.let { view ->
            view.findViewById<TextView>(R.id.progressMessage)?.run {
                // A null primary message disables the message view; for the secondary message an
                // empty string does the same.
                if (primaryMessage != null) {
                    setTextColor(textColor)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ProgressWrapperView.textSize.toFloat())
                    text = primaryMessage
                    // Sends a focus accessibility event so the new message gets announced.
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    ViewUtils.enableViews(this)
                } else ViewUtils.disableViews(this)
            }


            view.findViewById<TextView>(R.id.progressSecondaryMessage)?.let { tv ->
                if (secondaryMessage.isNotEmpty()) {
                    tv.text = secondaryMessage
                    ViewUtils.enableViews(tv)
                } else ViewUtils.disableViews(tv)
            }
        }

        // Places the view in slot 1 if needed, then flips to it.
        displayChildAt(progressView, ViewFlipperIndex.PROGRESS.ordinal)

    }

    /**
     * Throws only when index exceeds 3, the number of slots; for example 4 throws and 3 passes.
     */
    fun checkChildCount(index: Int) {
        if (index > ViewFlipperIndex.values().size) {
            throw IllegalStateException(
                "%s can have only 3 children (Content, Loading and Error).".format(
                    ProgressWrapperView::class.java.name
                )
            )
        }
    }

    /**
     * This initializer runs before the constructor body, so the true set there is not overwritten.
     */
    private var constructing = false

    /**
     * Outside construction the first child added becomes the content, and a second one throws
     * IllegalStateException.
     */
    override fun addView(child: View) {
        checkChildCount(childCount)
        if (constructing) {
            super.addView(child)
        } else {
            if (contentView != null) {
                throw IllegalStateException(
                    "%s can have only one content child".format(
                        ProgressWrapperView::class.java.name
                    )
                )
            } else {
                setContentView(child)
            }
        }
    }

    /**
     * Outside construction only index 0 (CONTENT) is accepted; index 2, for example, throws
     * IllegalArgumentException.
     */
    override fun addView(child: View, index: Int) {
        checkChildCount(index)
        if (constructing) {
            super.addView(child, index)
        } else {
            when (index) {
                ViewFlipperIndex.CONTENT.ordinal -> setContentView(child)
                else -> throw IllegalArgumentException(
                    "%s is not allowed at index %s".format(child.javaClass.name, index)
                )
            }
        }
    }

    /**
     * Same rules as the indexed overload; when routed to the content slot, params are dropped
     * because setChildAt adds the view without them.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        checkChildCount(index)
        if (constructing) {
            super.addView(child, index, params)
        } else {
            when (index) {
                ViewFlipperIndex.CONTENT.ordinal -> setContentView(child)
                else -> throw IllegalArgumentException(
                    "%s is not allowed at index %s".format(child.javaClass.name, index)
                )
            }
        }
    }

    /**
     * Same rule as the single-argument overload: one content child, and a second one throws.
     */
    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        checkChildCount(childCount)
        if (constructing) {
            super.addView(child, params)
        } else {
            if (contentView != null) {
                throw IllegalStateException(
                    "%s can have only one content child".format(
                        ProgressWrapperView::class.java.name
                    )
                )
            } else {
                setContentView(child)
            }
        }
    }

    protected fun displayChildAt(view: View?, index: Int) {
        setChildAt(view, index)
        // Checks the slot shown before the switch, so a refresh spinner left running on the error
        // wrapper is stopped when leaving or re-showing the error.
        if(displayedChild == ViewFlipperIndex.ERROR.ordinal) {
            (errorView as? SymetiaSwipeToRefreshLayout)?.hideProgress()
        }
        // displayedChild is assigned only when the slot actually changes.
        if (displayedChild != index) {
            displayedChild = index
        }
    }


    /**
     * Inflated without a parent; setChildAt attaches it to the progress frame later.
     */
    protected fun createDefaultProgressView() = LayoutInflater.from(context)
        .inflate(R.layout.view_progress_default_loading, null)

    /**
     * A view that is already the wrapper is returned as is. Otherwise it is wrapped only when
     * fullScreen is true and a refresh listener exists, and in every other case the original view
     * is returned.
     */
    private fun wrapWithSwipeRefresh(view: View?): View? {
        return when (view) {
            is SymetiaSwipeToRefreshLayout -> view
            else -> {
                var swipeRefreshLayout: SymetiaSwipeToRefreshLayout? = null
                errorRefreshListener?.let {
                    if (fullScreen) {
                        swipeRefreshLayout = LayoutInflater.from(context)
                            .inflate(R.layout.full_screen_error_swipe_refresh_wrapper, null, false)
                                as SymetiaSwipeToRefreshLayout
                        swipeRefreshLayout?.let { wrapper ->
                            for (idx in 0 until wrapper.childCount) {
                                with(wrapper.getChildAt(idx)) {
                                    if (this is FrameLayout) {
                                        this.addView(view)
                                        // Leaves the let after the first FrameLayout child, so the
                                        // view is added only once.
                                        return@let
                                    }
                                }
                            }
                        }
                        swipeRefreshLayout?.setOnRefreshListener(it)
                    }
                }
                // Returns the wrapper when one was created, otherwise the original view.
                swipeRefreshLayout as View? ?: view
            }
        }
    }

    /**
     * A null view throws. An index at or beyond childCount is ignored. The same view already in
     * the frame is left alone, and a different view replaces whatever the frame held.
     */
    fun setChildAt(view: View?, index: Int) {
        view?.run {
            if (childCount > index) {
                val parentView = getChildAt(index) as FrameLayout
                when {
                    //No children in the parent view, so safe to add view
                    parentView.childCount == 0 -> parentView.addView(view)

                    //The provided view is different from the existing child of parent, so replace it
                    parentView.getChildAt(0) != view -> {
                        parentView.removeAllViews()
                        parentView.addView(view)
                    }
                }
            }
        } ?: throw IllegalArgumentException("View to be set cannot be null.")
    }

    fun showContent() {
        // If no content view was ever set, setChildAt throws IllegalArgumentException.
        displayChildAt(contentView, ViewFlipperIndex.CONTENT.ordinal)
    }

    fun showEmptyState(
        heading: String, description: String,
        actionText: String?, listener: OnClickListener?
    ) {
        LayoutInflater.from(context)
            .inflate(R.layout.nothing_to_see_layout, null, false).run {
                // Every view of the layout is required
                fun <T : View> requireView(id: Int): T = findViewById<T>(id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(resources.getResourceName(id))
                    )

                val emptyAction = requireView<ActionButton>(R.id.emptyAction)
                // Looked up only to check that the image view exists.
                requireView<ImageView>(R.id.emptyImage)
                val emptyMessage = requireView<TextView>(R.id.emptyMessage)
                val emptyTitle = requireView<TextView>(R.id.emptyTitle)
                emptyTitle.text = heading
                emptyMessage.text = description
                // A null actionText leaves the button in whatever state the layout gives it.
                actionText?.let { filledText ->
                    emptyAction.show()
                    emptyAction.setText(filledText)
                    emptyAction.setOnClickListener(listener)
                }
                // The cast throws ClassCastException if the layout root is not a ConstraintLayout;
                // going through setErrorView means it may get the swipe-refresh wrapper.
                setErrorView(this as ConstraintLayout)
            }
        displayChildAt(errorView, ViewFlipperIndex.ERROR.ordinal)
    }

    /**
     * These getters query the current errorView on each call, and return null if there is no error
     * view or the id is absent.
     */
    val errorButton : ActionButton?
        get() = errorView?.findViewById(R.id.progressErrorButton1)

    val errorClickableText : ClickableTextView?
        get() = errorView?.findViewById(R.id.progressErrorSecondary)

    val errorPrimaryText : TextView?
        get() = errorView?.findViewById(R.id.progressErrorPrimary)

    /**
     * Does nothing until the caller registers it with a Lifecycle; on ON_DESTROY it drops the
     * refresh listener so the view stops holding it.
     */
    inner class CustomLifecycleObserver :LifecycleObserver{

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroyListener() {
            errorRefreshListener = null
        }
    }


    class ActionConfig(val label: String?, val listener: View.OnClickListener?, val level: Int)

    fun showFullScreenError(
        hideIcon:Boolean,
        errorHeading: String,
        errorPrimaryText: String,
        buttonText: String?,
        buttonListener: View.OnClickListener?,
        secondaryText: String?,
        secondaryListener: View.OnClickListener?,
        isRetryable: Boolean
    ) {
        /**
         * A new binding is inflated on every call, so no state carries over from a previous error.
         */
        fullScreenErrorBinding = ErrorFullScreenBinding.inflate(LayoutInflater.from(context), null, false).apply {
            when {
                (isRetryable || !buttonText.isNullOrEmpty()) ->{
                    progressErrorButton.show()
                    progressErrorButton.text = if(buttonText.isNullOrEmpty()) resources.getString(R.string.refresh_screen) else buttonText
                }
                else -> {
                    progressErrorButton.hide()
                    progressErrorButton.setOnClickListener(null)
                }
            }
            // A listener is attached even when the button is hidden; with no caller listener, a
            // ProgressWrapperClickListener built from the same arguments is used.
            if(buttonListener != null) {
                progressErrorButton.setOnClickListener(buttonListener)
            } else {
                progressErrorButton.setOnClickListener(
                    ProgressWrapperClickListener(
                        this@ProgressWrapperView,
                        isRetryable,
                        buttonText,
                        buttonListener,
                        errorHeading,
                        errorPrimaryText,
                        hideIcon,
                        secondaryText,
                        secondaryListener,
                        null
                    )
                )
            }
            this.errorHeading.text = errorHeading
            this.errorPrimaryText.text = errorPrimaryText
        }.apply {
            // With hideIcon true, both the icon and the secondary text stay as the layout defines
            // them.
            if (!hideIcon) {
                if (isRetryable || !buttonText.isNullOrEmpty()) progressErrorButton.show()
                iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_something_went_wrong))
                secondaryText?.let {
                    this.secondaryText.show()
                    this.secondaryText.text = secondaryText
                    this.secondaryText.setOnClickListener(secondaryListener)
                }
            }
        }
        /**
         * The root goes through setErrorView, so it may be wrapped before it is displayed in slot
         * 2.
         */
        fullScreenErrorBinding.root.run {
            setErrorView(this)
            displayChildAt(errorView, ViewFlipperIndex.ERROR.ordinal)
        }
    }

    override fun onDetachedFromWindow() {
        // Clears the animation on the error icon's animation view, if present, before the
        // superclass detaches.
        errorView?.findViewById<LottieAnimationView>(R.id.errorIconAnimation)?.clearAnimation()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The content view was set during inflation through the addView routing, and its
        // background is copied to this wrapper.
        if (contentView != null) {
            background = contentView?.background
        }
    }

}
