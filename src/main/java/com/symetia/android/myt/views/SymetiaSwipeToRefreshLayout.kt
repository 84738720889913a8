/*
 * Lays out one content child at full padded size with a loading indicator above it, and turns a
 * downward pull at the top of the content into a refresh. onInterceptTouchEvent calls
 * startDragging, which marks a drag once movement passes the touch slop. onTouchEvent then calls
 * moveSpinner, which moves the indicator and content together by half the finger travel. On
 * release, finishSpinner animates both to a resting offset and then either calls the refresh
 * listener and starts loading, or resets the indicator. progressTop and targetTop hold the current
 * offsets so onLayout keeps children where the drag left them. setRefreshing and hideProgress
 * drive the same state from code.
 */
package com.symetia.android.myt.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ListView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.image.glide.LoadingIndicatorView
import app.image.glide.LoadingViewUpdateListener
import app.image.glide.dp2px
class SymetiaSwipeToRefreshLayout(context: Context, attrs: AttributeSet?) :
		ViewGroup(context, attrs) {

	private var refreshListener: (() -> Unit)? = null
	/**
	 * Added as a child in init and kept hidden until a pull starts.
	 */
	var progressView: LoadingIndicatorView = LoadingIndicatorView(context).apply { visibility = View.GONE }
	private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
	var targetTop: Int = 0
	/**
	 * The drag origin is the down position plus touch slop, so offsets start at 0 rather than
	 * jumping by the slop.
	 */
	private var dragStartY: Float = -1f
	var deChild: View? = null
	private var isDragging: Boolean = false
	private var activePointerId: Int = MotionEvent.INVALID_POINTER_ID
	/**
	 * Found in onMeasure and used by getChildDrawingOrder; -1 means not found.
	 */
	private var progressChildIndex: Int = -1
	private var targetView: View? = null
	private var isRefreshing: Boolean = false
	var progressTop = 0
	var refreshTriggerOffset: Int = 0
	var progressStartOffset = 0
	private var initialDownY = -1f

	init {
		addView(progressView)
		isChildrenDrawingOrderEnabled = true
		// The indicator is refreshTriggerOffset tall and starts one full height above the top, so
		// its bottom edge sits at 0 and nothing shows until pulled.
		refreshTriggerOffset = dp2px(90).toInt()
		progressStartOffset = -refreshTriggerOffset
		progressTop = -refreshTriggerOffset
	}

	fun setOnRefreshListener(refreshListener: (() -> Unit)?) {
		this.refreshListener = refreshListener
	}

	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		findTargetView()
		val action = ev.actionMasked
		// If deChild can still scroll upward, the pull is left to it.
		val deChildCanScrollUp = deChild?.canScrollVertically(-1) ?: false

		// In any of these cases the gesture belongs to the content, or a refresh is already
		// running, so nothing is intercepted.
		if (!isEnabled || canChildScrollUp() || isRefreshing || deChildCanScrollUp) {
			return false
		}

		when (action) {
			MotionEvent.ACTION_DOWN -> {
				activePointerId = ev.getPointerId(0)
				isDragging = false
				// Remember where the motion event started
				val pointerIndex = ev.findPointerIndex(activePointerId)
				if (pointerIndex < 0) {
					return false
				}
				initialDownY = ev.getY(pointerIndex)
			}

			MotionEvent.ACTION_POINTER_UP -> {
				onSecondaryPointerUp(ev)
			}

			MotionEvent.ACTION_MOVE -> {
				if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
					return false
				}
				val pointerIndex = ev.findPointerIndex(activePointerId)
				if (pointerIndex < 0) {
					return false
				}

				val y = ev.getY(pointerIndex)
				startDragging(y)
			}

			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				isDragging = false
				activePointerId = MotionEvent.INVALID_POINTER_ID
			}
		}

		// Once startDragging sets isDragging, returning true takes the rest of the gesture from
		// the child and routes it to onTouchEvent.
		return isDragging
	}

	override fun onTouchEvent(ev: MotionEvent): Boolean {
		val action = ev.actionMasked

		if (!isEnabled || canChildScrollUp() || isRefreshing) {
			return false
		}

		when (action) {
			MotionEvent.ACTION_DOWN -> {
				activePointerId = ev.getPointerId(0)
				isDragging = false
			}
			MotionEvent.ACTION_MOVE -> {
				val pointerIndex = ev.findPointerIndex(activePointerId)
				if (pointerIndex < 0)
					return false

				val y = ev.getY(pointerIndex)
				startDragging(y)

				if (isDragging) {
					// follow the finger with half of the dragged distance
					val targetY = ((y - dragStartY) * 0.5f).toDouble()
					if (targetY > 0) {
						moveSpinner(targetY)
					} else {
						return false
					}
				}
			}
			MotionEvent.ACTION_POINTER_DOWN -> {
				val index: Int = ev.actionIndex
				if (index < 0) {
					return false
				}
				activePointerId = ev.getPointerId(index)
			}
			MotionEvent.ACTION_POINTER_UP -> {
				onSecondaryPointerUp(ev)
			}
			MotionEvent.ACTION_UP -> {
				val index: Int = ev.findPointerIndex(activePointerId)
				if (index < 0) {
					return false
				}
				if (isDragging) {
					val y: Float = ev.getY(index)
					// Same half distance as during the move; a release beyond refreshTriggerOffset
					// commits to a refresh, otherwise the indicator retracts.
					val overScrollTop = (y - dragStartY) * 0.5f
					isDragging = false
					if (overScrollTop > refreshTriggerOffset) {
						isRefreshing = true
						finishSpinner()
					} else {
						isRefreshing = false
						finishSpinner()
					}
				}

				activePointerId = MotionEvent.INVALID_POINTER_ID
				return false
			}
			MotionEvent.ACTION_CANCEL -> {
				return false
			}
		}

		// Claiming DOWN and MOVE keeps later events of the gesture coming to this view.
		return true
	}

	/**
	 * When the active pointer lifts, tracking moves to pointer index 1 if index 0 lifted,
	 * otherwise to index 0.
	 */
	private fun onSecondaryPointerUp(ev: MotionEvent) {
		val pointerIndex: Int = ev.actionIndex
		val pointerId: Int = ev.getPointerId(pointerIndex)
		if (pointerId == activePointerId) {
			// This was our active pointer going up. Choose a new
			// active pointer and adjust accordingly.
			val newPointerIndex = if (pointerIndex == 0) 1 else 0
			activePointerId = ev.getPointerId(newPointerIndex)
		}
	}

	/**
	 * Caches the first child that is not progressView as the content, and searches only while none
	 * is cached.
	 */
	private fun findTargetView() {
		if (targetView == null) {
			for (i in 0..childCount) {
				val child = getChildAt(i)
				if (child != progressView) {
					targetView = child
					break
				}
			}
		}
	}

	/**
	 * Below the trigger, this scales the indicator by the fraction pulled and moves both views so
	 * the indicator's top sits at progressStartOffset + targetY; with a trigger of 270px and
	 * targetY 135, the scale is 0.5 and the top is -135. Beyond the trigger, the views stop moving
	 * and a 300ms animation runs, once per pull because of the finished guard.
	 */
	private fun moveSpinner(targetY: Double) {
		if (targetY > refreshTriggerOffset) {
			if (!progressView.finished) {
				progressView.finished = true

				val animator = ValueAnimator.ofFloat(0f, 1f)
				animator.interpolator = DecelerateInterpolator()
				animator.duration = 300
				animator.addUpdateListener(LoadingViewUpdateListener(progressView))
				animator.start()
			}
		} else {
			progressView.scale = targetY.toInt().toFloat() / refreshTriggerOffset
			progressView.postInvalidate()

			val offset = targetY + progressStartOffset
			if (progressView.visibility == View.GONE) {
				progressView.visibility = View.VISIBLE
			}
			// offsetTopAndBottom is relative, so the change from the current top is passed.
			setTargetOffsetTopAndBottom((offset - progressTop).toInt())
		}
	}

	/**
	 * finalOffset is 6dp when refreshing, which rests the indicator 6dp below its hidden position,
	 * and 0 otherwise. Each frame moves both views by the animated fraction of the distance still
	 * left, measured from the current top, so they close in on the target.
	 */
	private fun finishSpinner() {
		val finalOffset = if (isRefreshing) dp2px(6).toInt() else 0
		val animator = ValueAnimator.ofFloat(0f, 1f)
		animator.duration = 500
		animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
			override fun onAnimationUpdate(animation: ValueAnimator) {
				progressView.dotFraction = animation.animatedValue as Float
				progressView.postInvalidate()

				val move = progressStartOffset - progressView.top
				setTargetOffsetTopAndBottom(((animation.animatedValue as Float) * (move + finalOffset)).toInt())
			}
		})
		animator.addListener(object : Animator.AnimatorListener {
			override fun onAnimationRepeat(animation: Animator?) {
			}

			// When the animation ends, a committed refresh calls the listener and starts loading;
			// otherwise every indicator field is reset so the next pull starts fresh.
			override fun onAnimationEnd(animation: Animator?) {
				if (isRefreshing) {
					refreshListener?.invoke()
					progressView.startLoading()
				} else {
					// reset the indicator to its idle state
					progressView.animatorSet.cancel()
					progressView.growFraction = 0f
					progressView.slideFraction = 0f
					progressView.pulseFraction = 0f
					progressView.scale = 1f
					progressView.riseFraction = 0f
					progressView.dotFraction = 0f
					progressView.animating = false
					progressView.finished = false
					progressView.dotMode = false
					progressView.postInvalidate()
				}
			}

			override fun onAnimationCancel(animation: Animator?) {
			}

			override fun onAnimationStart(animation: Animator?) {
			}
		})
		animator.start()
	}

	// draws the progress view last so it stays above the other children
	override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
		// Example: with 3 children and the indicator at index 0, draw positions 0, 1 and 2 map to
		// 1, 2 and 0, so the indicator draws last.
		return if (progressChildIndex >= 0) {
			if (i == childCount - 1) {
				progressChildIndex
			} else if (i >= progressChildIndex) {
				i + 1
			} else i
		} else {
			i
		}
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		if (childCount == 0) {
			return
		}

		if (targetView == null) {
			findTargetView()
		}

		if (targetView == null) {
			return
		}

		val paddedLeft: Int = paddingLeft
		val paddedRight: Int = paddingRight
		val childWidth: Int = this.measuredWidth - paddingLeft - paddingRight
		val childHeight: Int = this.measuredHeight - paddingTop - paddingBottom

		// targetTop adds the current drag offset so a relayout keeps the content where it was
		// dragged.
		targetView?.layout(paddedLeft, paddingTop + targetTop, paddedLeft + childWidth, paddingTop + childHeight + targetTop)

		progressView.layout(0, progressTop, measuredWidth, progressTop + refreshTriggerOffset)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)

		if (targetView == null) {
			findTargetView()
		}

		val target = targetView ?: return

		// The content gets the padded size exactly; the indicator gets the full width and
		// refreshTriggerOffset as its height.
		target.measure(MeasureSpec.makeMeasureSpec(
				measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(
						measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
		)

		progressView.measure(
				MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(refreshTriggerOffset, MeasureSpec.EXACTLY)
		)

		// retrieve the progressChildIndex
		progressChildIndex = -1
		for (index in 0 until childCount) {
			if (getChildAt(index) === progressView) {
				progressChildIndex = index
				break
			}
		}
	}

	private fun startDragging(y: Float) {
		val yDiff = y - initialDownY
		// Only a downward move beyond the slop starts a drag, and only once per gesture.
		if (yDiff > touchSlop && !isDragging) {
			dragStartY = initialDownY + touchSlop
			isDragging = true
		}
	}

	private fun setTargetOffsetTopAndBottom(offset: Int) {
		// Moving the indicator to the front keeps it drawn over the content.
		progressView.bringToFront()
		progressView.offsetTopAndBottom(offset)
		targetView!!.offsetTopAndBottom(offset)
		// Stores the new tops so onLayout can reproduce the offset.
		progressTop = progressView.top
		targetTop = targetView!!.top
	}

	private fun canChildScrollUp(): Boolean {
		// ListView is checked with canScrollList, and other views with canScrollVertically(-1),
		// meaning they can still scroll toward their top.
		return if (targetView is ListView) {
			(targetView as ListView).canScrollList(-1)
		} else {
			targetView!!.canScrollVertically(-1)
		}
	}

	/**
	 * Enters the refreshing state from code without calling the refresh listener: it places the
	 * indicator through moveSpinner and starts loading, and it does nothing while already
	 * refreshing.
	 */
	fun setRefreshing() {
		if (!isRefreshing) {
			if (targetView == null) {
				findTargetView()
			}

			val target = dp2px(6).toDouble()
			isRefreshing = true

			moveSpinner(target)
			progressView.visibility = View.VISIBLE
			progressView.startLoading()
		}
	}

	inner class CustomObserver : LifecycleObserver {

		/**
		 * Clears the listener on destroy so this view stops holding it.
		 */
		@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
		fun destroyListener() {
			refreshListener = null
		}
	}

	fun observeLifecycle(lifecycleOwner: LifecycleOwner, listener: (() -> Unit)?) {
		// Each call registers a new observer.
		lifecycleOwner.lifecycle.addObserver(CustomObserver())
		refreshListener = listener
	}

	fun hideProgress() {
		// Acts only while refreshing: finishSpinner retracts and then resets the indicator because
		// isRefreshing is false, while the indicator is hidden at once.
		if (isRefreshing) {
			isRefreshing = false
			finishSpinner()
			progressView.visibility = View.GONE
		}
	}
}
