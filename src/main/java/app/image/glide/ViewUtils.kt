package app.image.glide

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.ui.click.ButtonAccessibilityDelegate
import app.ui.click.DebouncedClickListener
import app.ui.click.LinkUtils
import app.cms.events.BackClickListener
import app.cms.events.TintOnFocusListener
import com.dalvevan.mobile.norririx.R
import java.util.regex.Pattern

/**
 * Set debounced click listener, forcing a minimum amount of time [intervalMillis] between clicks
 *
 * @param intervalMillis The time that needs to be wait between clicks
 */
fun View.clickWithDebounce(
    intervalMillis: Long = 1200L,
    action: () -> Unit
) {
  // Replaces any click listener already set on this view.
  setOnClickListener(DebouncedClickListener(intervalMillis, action))
}

/**
 * Converting float to pixels (px)
 */
fun View.dp2px(dp: Float) = dp * resources.displayMetrics.density

/**
 * Converting int to pixels (px)
 */
fun View.dp2px(dp: Int) = dp * resources.displayMetrics.density

/**
 * Hide this view, set the visibility to [View.GONE]
 */
fun View.hide() {
  // GONE removes the view from layout, unlike invisible(), which keeps its space.
  visibility = View.GONE
}

/*
* extension function to hide the virtual keyboard
*/
fun Fragment.hideKeyboard() {
  // Does nothing while the fragment has no context.
  context?.let {
    (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        view?.windowToken,
        0
    )
  }
}

/**
 * Make this view [View.INVISIBLE]
 */
fun View.invisible() {
  visibility = View.INVISIBLE
}

/*
* extension function to check whether the font scale reaches the threshold
*/
fun Context.isFontScaled(): Boolean {

  val config: Configuration = this.resources.configuration
  val value = TypedValue()
  this.resources.getValue(R.dimen.font_scale_threshold, value, true)
  // font_scale_threshold must be declared as a float. Any other type throws NotFoundException
  // naming the resource id and the type.
  if (value.type != TypedValue.TYPE_FLOAT) {
    throw Resources.NotFoundException(
        "Resource ID #0x" + Integer.toHexString(R.dimen.font_scale_threshold) +
            " type #0x" + Integer.toHexString(value.type) + " is not valid"
    )
  }
  // The threshold is inclusive, e.g. a threshold of 1.3 and a font scale of 1.3 count as scaled.
  return config.fontScale >= value.float
}

/*
 * extension function to check is it tablet or not
 */
fun Context.isTablet(): Boolean {
  // Read from a boolean resource, so the answer follows the resource qualifiers of the current
  // configuration.
  return this.resources.getBoolean(R.bool.isTablet)
}
/**
 * Check if a view is non-null and has visibility [View.VISIBLE]
 */
fun isVisible(v: View?) = v != null && v.visibility == View.VISIBLE

/**
* Set delegate to assign a ACTION_CLICK to [this] view.
* */
fun View.setAccessibilityDelegateAsButton(hint: String? = null, permitNonUnderlinedLink: Boolean? = null) {
  ViewCompat.setAccessibilityDelegate(this, ButtonAccessibilityDelegate(hint, null))
}

/**
 * Set the text of this text view if not blank, or [View.GONE].
 */
fun TextView.setTextOrHide(text: CharSequence?) {
  // Null, empty or whitespace-only text hides the view and leaves its previous text unchanged.
  if (text.isNullOrBlank()) {
    this.hide()
  } else {
    this.text = text
    this.show()
  }
}

/**
 * If [visible] then [View.VISIBLE] otherwise [View.GONE].
 *
 * Set the visibility of this view to [View.VISIBLE] or [View.GONE]
 * based on the passed parameter.
 */
fun View.setVisibility(visible: Boolean) = when (visible) {
  // Only VISIBLE or GONE, never INVISIBLE.
  true -> show()
  else -> hide()
}

/**
 * Show this view, set the visibility to [View.VISIBLE]
 */
fun View.show() {
  visibility = View.VISIBLE
}

/**
 * The same helpers for callers that name the view as the first argument (ViewUtils.show(view)); each hands on
 * to the extension function above.
 */
object ViewUtils {

  /** Plain http and https links, for text that has no link pattern of its own. */
  val hyperLinksPattern: Pattern = LinkUtils.urlPattern

  fun show(view: View) = view.show()

  fun hide(vararg views: View) = views.forEach { it.hide() }

  fun invisible(view: View) = view.invisible()

  fun setVisibility(view: View, visible: Boolean) = view.setVisibility(visible)

  fun setTextOrHide(textView: TextView, text: CharSequence?) = textView.setTextOrHide(text)

  fun isVisible(view: View?) = app.image.glide.isVisible(view)

  fun isTablet(context: Context) = context.isTablet()

  fun isFontScaled(context: Context) = context.isFontScaled()

  fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

  fun setAccessibilityDelegateAsButton(view: View) = view.setAccessibilityDelegateAsButton()

  fun setDebouncedClickListener(view: View, intervalMillis: Long = 1200L, action: () -> Unit) =
    view.clickWithDebounce(intervalMillis, action)

  fun dp2pxInt(view: View, dp: Int): Int = view.dp2px(dp).toInt()

  /** Hides each view (GONE). */
  fun disableViews(vararg views: View) = LinkUtils.disableViews(*views)

  /** Shows each view. */
  fun enableViews(vararg views: View) = LinkUtils.enableViews(*views)

  fun hideViews(vararg views: View) = views.forEach { it.hide() }

  fun fromHtml(text: String): Spanned = LinkUtils.fromHtml(text)

  /** The back icon tints while focused and closes the activity's current screen when clicked. */
  fun setupBackButton(backView: ImageView, activity: Activity) {
    backView.onFocusChangeListener = TintOnFocusListener(backView)
    backView.setOnClickListener(BackClickListener(activity))
  }
}

/**
 * Shows this icon as the screen's close button, announced as a button.
 */
fun ImageView.showAsClose() {
  show()
  setAccessibilityDelegateAsButton()
}

/*
 * extension function to check whether the layout runs right to left
 */
fun Context.isRtl(): Boolean = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * Sets the left margin, and the right margin when given; top and bottom margins stay as they are.
 * Does nothing while the view has no margin layout params.
 */
fun View.setMargins(left: Int, right: Int? = null) {
  (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
    it.setMargins(left, it.topMargin, right ?: it.rightMargin, it.bottomMargin)
    requestLayout()
  }
}

/**
 * Paints this view (a divider, a bar) in the given colour.
 */
fun View.applyColor(color: Int) = setBackgroundColor(color)

/**
 * Left and right padding: the device's row padding (spacingRowLeftRight) when [dynamicPadding] is set, else
 * [padding]. Top and bottom padding stay as they are.
 */
fun applyDevicePadding(view: View, dynamicPadding: Boolean, padding: Int) {
  val horizontal = if (dynamicPadding) view.resources.getDimension(R.dimen.spacingRowLeftRight).toInt() else padding
  view.setPadding(horizontal, view.paddingTop, horizontal, view.paddingBottom)
}

/**
 * True when the user's font scale is [scale] or larger (inclusive, like isFontScaled).
 */
fun isFontScaleAtLeast(resources: Resources, scale: Float): Boolean = resources.configuration.fontScale >= scale
