/*
 * Horizontal layout that shows a title beside either a value text or a status lozenge, set up from
 * XML attributes when it is constructed. The init block inflates the layout, binds the three child
 * views and then applies the styled attributes through the same setters a caller uses later. Each
 * change to title, value or status rebuilds one content description on the container. The
 * setContentDescription override keeps both text views out of accessibility so that only this
 * combined text is read.
 */
package app.image.glide

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.LozengeTextBinding
import app.ui.click.LinkUtils
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.views.LozengesView

class TitleWithValueHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: LozengeTextBinding

    val titleValueHorizontalBinding: LozengeTextBinding
        get() = binding

    var title: String
        get() {
            return binding.titleTextView.text.toString()
        }
        set(title) {
            binding.titleTextView.text = title
            // Rebuilt on each title change so the spoken description matches the text.
            setContentDescription(binding)
        }

    var value: String
        get() {
            return binding.valueTextView.text.toString()
        }
        set(value) {
            // The text goes through LinkUtils.setLinkText rather than a plain assignment; the
            // getter returns whatever text the view then holds, as a String.
            LinkUtils.setLinkText(binding.valueTextView, value, true)
            setContentDescription(binding)
        }

    /**
     * Each omitted argument keeps the title's current padding on that side, so setTitlePadding(top
     * = 0) changes only the top; JvmOverloads gives Java callers versions with trailing arguments
     * dropped.
     */
    @JvmOverloads
    fun setTitlePadding(
        left: Int = binding.titleTextView.paddingLeft,
        top: Int = binding.titleTextView.paddingTop,
        right: Int = binding.titleTextView.paddingRight,
        bottom: Int = binding.titleTextView.paddingBottom
    ) {
        binding.titleTextView.setPadding(left, top, right, bottom)
    }


    /**
     * Same defaults as setTitlePadding, applied to the value text.
     */
    @JvmOverloads
    fun setValuePadding(
        left: Int = binding.valueTextView.paddingLeft,
        top: Int = binding.valueTextView.paddingTop,
        right: Int = binding.valueTextView.paddingRight,
        bottom: Int = binding.valueTextView.paddingBottom
    ) {
        binding.valueTextView.setPadding(left, top, right, bottom)
    }

    /**
     * Index 0 turns this on; the layout then stacks vertically with wrapped sizes only when
     * ViewUtils.isTablet is false and ViewUtils.isFontScaled is true.
     */
    private fun setAAResize(array: TypedArray) {
        val aaResize = array.getBoolean(0, false)
        if (aaResize) {
            if (!ViewUtils.isTablet(context) && ViewUtils.isFontScaled(context)) {
                orientation = VERTICAL
                setStatusLayout(true, false)
            }
        }
    }

    /**
     * Joins the title with whichever of value or status is visible, checking the value first:
     * title "Plan" with visible value "Active" gives "Plan, Active", and with both hidden it gives
     * "Plan, ".
     */
    private fun setContentDescription(horizontalBinding: LozengeTextBinding) {
        val builder = StringBuilder()
        builder.append(horizontalBinding.titleTextView.text)
        builder.append(", ")
        val contentDescription: CharSequence? = if (ViewUtils.isVisible(horizontalBinding.valueTextView)) {
            horizontalBinding.valueTextView.text
        } else {
            if (ViewUtils.isVisible(horizontalBinding.itemStatus)) {
                horizontalBinding.itemStatus.text
            } else {
                ""
            }
        }
        builder.append(contentDescription)
        // Resolves to the override below, which also marks both text views as not important for
        // accessibility.
        setContentDescription(builder.toString())
    }

    private fun setValueStyle(array: TypedArray) {
        // Indices 5 and 9 hold the title and value text appearances; each falls back to FinePrint
        // when absent.
        val title = array.getResourceId(5, R.style.FinePrint)
        binding.titleTextView.setTextAppearance(title)
        val subTitle = array.getResourceId(9, R.style.FinePrint)
        binding.valueTextView.setTextAppearance(subTitle)
    }

    fun setStatusLayout(isWrapped: Boolean, isWrappedContent: Boolean) {
        val layoutParams: LayoutParams
        // Either flag gives all three children one shared wrap-content LayoutParams object with
        // weight 0 and left-aligns the value; only isWrappedContent also sets the title's minimum
        // width.
        if (isWrapped || isWrappedContent) {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f
            )
            binding.titleTextView.layoutParams = (layoutParams)
            binding.valueTextView.layoutParams = (layoutParams)
            binding.itemStatus.layoutParams = (layoutParams)
            binding.valueTextView.gravity = Gravity.START
            if (isWrappedContent) {
                binding.titleTextView.minWidth = (resources.getDimensionPixelSize(R.dimen.title_with_value_horizontal_title_min_width))
            }
        } else {
            // Otherwise the lozenge is pushed to the end of its container and the children's own
            // parameters stay as they were; the cast needs the lozenge root to hold
            // FrameLayout.LayoutParams, or it throws.
            val layoutParamsgravity =
                binding.itemStatus.lozengesViewBinding.root.layoutParams as FrameLayout.LayoutParams
            layoutParamsgravity.gravity = Gravity.END
            binding.itemStatus.lozengesViewBinding.root.layoutParams = layoutParamsgravity
        }
    }

    fun setItemStatus(showStatus: Boolean, str: String?) {
        // The status replaces the value only when it is requested and its text is non-empty; a
        // null or empty text shows the value instead, even when showStatus is true.
        if (showStatus && !str.isNullOrEmpty()) {
            ViewUtils.show(binding.itemStatus)
            binding.itemStatus.text = (str)
            // The lozenge's own text is kept out of accessibility because the container's
            // description already includes it.
            binding.itemStatus.lozengesViewBinding.lozengesText.importantForAccessibility =
                IMPORTANT_FOR_ACCESSIBILITY_NO
            ViewUtils.hide(binding.valueTextView)
            setContentDescription(binding)
            return
        }
        ViewUtils.hide(binding.itemStatus)
        ViewUtils.show(binding.valueTextView)
        setContentDescription(binding)
    }


    fun setTitleTextStyle(style: Int) {
        binding.titleTextView.setTextAppearance(style)
    }

    fun setValueTextStyle(style: Int) {
        binding.valueTextView.setTextAppearance(style)
    }

    fun setTitleLeftIcon(resId: Int) {
        // context.getDrawable throws Resources.NotFoundException for an unknown id.
        setTitleLeftIcon(context.getDrawable(resId))
    }

    /**
     * A null icon clears the left drawable but the padding is still set.
     */
    private fun setTitleLeftIcon(icon: Drawable?) {
        binding.titleTextView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.spacing1x)
        binding.titleTextView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    override fun setContentDescription(description: CharSequence?) {
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so both text views are skipped and the container's
        // description is read in their place.
        binding.valueTextView.importantForAccessibility = 2
        binding.titleTextView.importantForAccessibility = 2
        super.setContentDescription(description)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_title_with_value_horizontal, this)
        // Each required child must exist in the inflated layout; a missing one throws with its
        // resource name.
        val lozenges = findViewById<LozengesView>(R.id.itemStatus)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.itemStatus))
        val titleView = findViewById<TextView>(R.id.titleTextView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.titleTextView))
        val valueView = findViewById<TextView>(R.id.valueTextView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.valueTextView))
        binding = LozengeTextBinding(this, lozenges, titleView, valueView)

        orientation = HORIZONTAL
        val array =
            context.theme.obtainStyledAttributes(attrs, R.styleable.TitleWithValueHorizontalView, defStyle, 0)

        // Indices are positions in the TitleWithValueHorizontalView styleable. Title and value are
        // set before setItemStatus, whose visibility choice settles the final description;
        // setAAResize runs last, so it can replace the horizontal orientation and the layout
        // chosen just before.
        try {
            val title = array.getString(3)
            title?.let { this.title = (it) }

            val value = array.getString(6)
            value?.let { this.value = (it) }
            setStatusLayout(array.getBoolean(7, false), array.getBoolean(8, false))
            setTitleLeftIcon(array.getDrawable(4))
            setItemStatus(array.getBoolean(1, false), array.getString(2))
            setValueStyle(array)
            setAAResize(array)
        } finally {
            // Placed in finally so the TypedArray is recycled even when a setter throws.
            array.recycle()
        }
    }
}
