/*
 * Builds a list row from a merged card layout with optional title, subtitle, body text,
 * description, inline error, call-to-action button, right action button, badge icon, lozenge label
 * and divider. The constructor reads one styled-attribute array and passes it through the
 * configure methods in a fixed order. Each ViewStub fills a lateinit binding from its inflate
 * listener, so a binding exists only after its stub is inflated. Several hasX flags record which
 * parts were built. The property setters update the views and then rebuild accessibility text
 * through updateContentDescription.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateMargins

import app.image.glide.CallbackLambda
import app.image.glide.NoOpLambda
import app.image.glide.StyleableAttrs
import app.image.glide.ViewUtils
import app.ui.binding.ActionButtonsBinding
import app.ui.binding.CaptionPairBinding
import app.ui.binding.HeadingPairBinding
import app.ui.binding.HomeCardBinding
import app.ui.binding.InfoPanelsBinding
import app.ui.binding.SummaryPairBinding
import app.ui.binding.ValuePairBinding
import app.ui.click.LinkUtils

import com.dalvevan.mobile.norririx.R
import com.symetia.designsystem.buttons.ActionButton

/**
 * List item with a title, subtitle and optional left and right images.
 */

class TitleSubtitleWithLeftRightImageView @JvmOverloads constructor(context: Context, attr: AttributeSet?) :
        ConstraintLayout(context, attr, 0) {

    /**
     * Inflating with this as the parent attaches the card's children straight to this
     * ConstraintLayout, which the ConstraintLayout.LayoutParams casts further down rely on.
     */
    private val binding: HomeCardBinding =
            HomeCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The backing field keeps the last value, and each assignment also passes it to the lozenge
     * view.
     */
    var lozengesType: LozengesType = LozengesType.TYPE_STATUS_DEFAULT
        set(value) {
            field = value
            binding.lozengesView.setType(value)
        }

    /**
     * Each stub binding below is assigned only inside that stub's inflate listener. Reading one
     * whose stub was never inflated throws UninitializedPropertyAccessException. For example,
     * getSubTitleView fails when the subtitle flag was read as false.
     */
    lateinit var titleStubBinding: CaptionPairBinding

    lateinit var subTitleStubBinding: HeadingPairBinding

    lateinit var bodyTextStubBinding: SummaryPairBinding

    lateinit var descriptionStubBinding: ValuePairBinding

    lateinit var descriptionStubWithInlineError: InfoPanelsBinding

    lateinit var ctaStubBinding: ActionButtonsBinding

    /**
     * Together with hasTitle, this tells updateContentDescription which stub texts it may read.
     */
    private var hasSubTitle: Boolean = false

    private var hasTitle = false

    var hasBodyText = false

    private var hasCta = false

    /**
     * Only set by setRightIcon, by comparing the resource id with the external-link drawable.
     */
    private var rightIconExternal: Boolean = false

    /**
     * When true, configureCta leaves the background alone even if there is no CTA.
     */
    private var ctaBackgroundDisabled: Boolean = false

    private var hasDivider: Boolean = false

    /**
     * When true, updateContentDescription builds the combined description even for rows that have
     * a CTA or are not clickable.
     */
    var announceTitleAsHeading = false

    /**
     * The listeners must be registered before any configure call inflates a stub, because ViewStub
     * calls them synchronously inside inflate(). The configure code reads the bindings right after
     * that.
     */
    init {
        binding.ctaStub.setOnInflateListener { _, inflated ->
            ctaStubBinding = ActionButtonsBinding.bind(inflated)
        }

        binding.subTitleStub.setOnInflateListener { _, inflated ->
            subTitleStubBinding = HeadingPairBinding.bind(inflated)
        }

        binding.titleStub.setOnInflateListener { _, inflated ->
            titleStubBinding = CaptionPairBinding.bind(inflated)
        }

        binding.bodyTextStub.setOnInflateListener { _, inflated ->
            bodyTextStubBinding = SummaryPairBinding.bind(inflated)
        }

        binding.descriptionStub.setOnInflateListener { _, inflated ->
            descriptionStubBinding = ValuePairBinding.bind(inflated)
        }

        binding.descriptionStubWithInlineError.setOnInflateListener { _, inflated ->
            descriptionStubWithInlineError = InfoPanelsBinding.bind(inflated)
        }
        
        // Set before the attributes are read, so the minimum height does not depend on any
        // attribute.
        minHeight = resources.getDimensionPixelSize(R.dimen.min_size)
        // The numeric indexes used below are positions in this styleable array, and every
        // configure method reads from the same array.
        val a = context.obtainStyledAttributes(attr, StyleableAttrs.TitleSubtitleWithLeftRightImageView, 0, 0)
        // The finally block recycles the TypedArray even if a configure step throws.
        try {
            // Read first, because configureDivider and updateContentDescription both depend on
            // isClickable.
            isClickable = a.getBoolean(12, true)
            // Both spacings fall back to dimension resources when the attribute is absent, and are
            // then shared by every text block and the lozenge.
            val spacingLeft = a.getDimensionPixelSize(
                    3,
                    a.resources.getDimensionPixelSize(R.dimen.list_item_content_spacing_left)
            )
            val spacingRight = a.getDimensionPixelSize(
                    4,
                    a.resources.getDimensionPixelSize(R.dimen.list_item_default_content_spacing_right)
            )

            // The order matters. configureTitle sets hasTitle, inflates the title stub and may
            // hide the container. configureSubTitle then checks the container's visibility.
            // configureIcons checks hasTitle and whether the subtitle binding exists.
            // configureTitleDrawable and configureRightButton read the title binding and title
            // text.
            configureTitle(a, spacingLeft, spacingRight)
            configureSubTitle(a, spacingLeft, spacingRight)
            configureIcons(a, spacingRight)
            configureTitleDrawable(a, this)
            configureBodyText(a, spacingLeft, spacingRight)
            configureDescription(a, spacingLeft, spacingRight)
            configureInlineError(a, spacingLeft, spacingRight)

            // The attribute overrides the field's current value, which is false at this point.
            ctaBackgroundDisabled = a.getBoolean(11, ctaBackgroundDisabled)
            configureCta(a, ctaBackgroundDisabled)

            // When this flag is true (the default), a non-zero resource id sets the badge image
            // through setRightIcon, and the badge gets a colour filter that defaults to black.
            if (a.getBoolean(21, true)) {
                val rightIconRes = a.getResourceId(19, 0)
                if (rightIconRes != 0) setRightIcon(rightIconRes)
                binding.badge.setColorFilter(a.getColor(20, Color.BLACK))
            } else {
                ViewUtils.hide(binding.badge)
            }
            // The returned button text is passed on, because a visible right button also forces
            // the divider to show.
            val rightButtonText = configureRightButton(a)

            configureDivider(a, rightButtonText, spacingLeft)

            configureLozenges(a, spacingLeft, spacingRight)

            // Read after all parts are built, so that the single updateContentDescription call
            // sees every flag and text.
            announceTitleAsHeading = a.getBoolean(9, announceTitleAsHeading)
            updateContentDescription()
            // Level 0 turns off ConstraintLayout's layout optimizations for this row.
            setOptimizationLevel(0)

        } finally {
            a.recycle()
        }
    }

    /**
     * Applies the shared horizontal spacing to the lozenge and shows it only when the attribute
     * text is non-empty. Assigning through the lozengesText setter also triggers
     * updateContentDescription.
     */
    fun configureLozenges(a: TypedArray, spacingLeft: Int, spacingRight: Int) {
        val lozengesText = a.getString(16)
        // The stored integer is used directly as an ordinal. A value outside the enum's range
        // throws ArrayIndexOutOfBoundsException.
        lozengesType = LozengesType.values()[a.getInteger(17, LozengesType.TYPE_STATUS_DEFAULT.ordinal)]
        (binding.lozengesView.layoutParams as MarginLayoutParams).run {
            updateMargins(spacingLeft, topMargin, spacingRight, bottomMargin)
            binding.lozengesView.layoutParams = this
        }
        if (!lozengesText.isNullOrEmpty()) {
            this.lozengesText = lozengesText
            ViewUtils.show(binding.lozengesView)
        } else {
            ViewUtils.hide(binding.lozengesView)
        }
    }

    /**
     * Inflates the body stub only when the flag is set. The layout can be overridden through an
     * attribute and falls back to the payment body layout. It also gives the left icon a top
     * padding of spacingHalf.
     */
    fun configureBodyText(a: TypedArray, spacingLeft: Int, spacingRight: Int) {
        hasBodyText = a.getBoolean(2, hasBodyText)
        if (hasBodyText) {
            // layoutResource has to be set before inflate(), which replaces the stub with that
            // layout and fills bodyTextStubBinding.
            binding.bodyTextStub.layoutResource =
                    a.getResourceId(
                            1,
                            R.layout.list_item_payment_body_layout
                    )
            binding.bodyTextStub.inflate()
            val headerMarginLeftAndRight =
                    a.resources.getDimensionPixelSize(R.dimen.spacingHalf)
            binding.icon.setPadding(0, headerMarginLeftAndRight, 0, 0)

            (bodyTextStubBinding.value.layoutParams as MarginLayoutParams).run {
                updateMargins(spacingLeft, topMargin, spacingRight, bottomMargin)
                bodyTextStubBinding.value.layoutParams = this
            }
            // The text may be null, and setBodyText then takes its disable branch instead of
            // showing the view.
            val bodyTextValue = a.getString(0)
            setBodyText(bodyTextValue)
        } else {
            ViewUtils.hide(binding.bodyTextStub)
        }
    }

    /**
     * Reads the label from the same index twice. A null or empty label leaves the CTA stub
     * uninflated, so ctaStubBinding stays unset.
     */
    fun configureCta(a: TypedArray, ctaBackgroundDisabled: Boolean) {
        val ctaLabel = a.getString(5)
        // hasCta feeds updateContentDescription. A row with a CTA only gets its combined
        // description when announceTitleAsHeading is set.
        hasCta = !ctaLabel.isNullOrEmpty()
        if (hasCta) {
            binding.ctaStub.inflate()
            ctaStubBinding.secondaryButton.text = a.getString(5)
        } else {
            // Without a CTA the row sets its own background
            if (!ctaBackgroundDisabled)
                this.setBackgroundResource(R.drawable.selector_bg_view)
        }
    }

    /**
     * Unlike the other stubs, the description stub is inflated for every row with a fixed layout.
     * A missing description string goes to the disable branch of setDescription.
     */
    fun configureDescription(a: TypedArray, spacingLeft: Int, spacingRight: Int) {
        binding.descriptionStub.layoutResource =
                R.layout.list_item_product_description_layout
        binding.descriptionStub.inflate()
        val headerMarginLeftAndRight =
                a.resources.getDimensionPixelSize(R.dimen.spacingHalf)
        binding.icon.setPadding(0, headerMarginLeftAndRight, 0, 0)

        (descriptionStubBinding.value.layoutParams as MarginLayoutParams).run {
            updateMargins(spacingLeft, topMargin, spacingRight, bottomMargin)
            descriptionStubBinding.value.layoutParams = this
        }
        val descriptionValue = a.getString(6)
        setDescription(descriptionValue)
    }


    /**
     * A layout id of 0, the default, skips this stub entirely, so descriptionStubWithInlineError
     * is only initialized when the attribute names a layout.
     */
    fun configureInlineError(a: TypedArray, spacingLeft: Int, spacingRight: Int) {
        binding.descriptionStubWithInlineError.layoutResource =
                a.getResourceId(7, 0)

        if (binding.descriptionStubWithInlineError.layoutResource != 0) {
            binding.descriptionStubWithInlineError.inflate()
            val headerMarginLeftAndRight =
                    a.resources.getDimensionPixelSize(R.dimen.spacingHalf)
            binding.icon.setPadding(0, headerMarginLeftAndRight, 0, 0)

            (descriptionStubWithInlineError.secondaryInfoPanel.layoutParams as MarginLayoutParams).run {
                updateMargins(spacingLeft, topMargin, spacingRight, bottomMargin)
                descriptionStubWithInlineError.secondaryInfoPanel.layoutParams = this
            }
            // Passes the string to the companion extension using its default arguments: no tag, no
            // tap-to-focus, and a no-op click lambda.
            val errorText = a.getString(6)
            showInlineError(errorText)
        }
    }

    /**
     * The divider shows when any one of three conditions holds. For example, a non-clickable row
     * with no right button text and the divider flag false gets a hidden divider.
     */
    fun configureDivider(a: TypedArray, rightButtonText: String?, spacingLeft: Int) {
        hasDivider = a.getBoolean(8, hasDivider)
        ViewUtils.setVisibility(binding.divider, (isClickable || !rightButtonText.isNullOrEmpty()) || hasDivider)

        (binding.divider.layoutParams as MarginLayoutParams).run {
            // The row's top padding is reused as the divider's top margin. The start margin
            // changes only when the left icon is visible.
            topMargin = paddingTop
            if (ViewUtils.isVisible(binding.icon)) {
                marginStart = spacingLeft
            }
        }
    }

    /**
     * Returns the raw attribute text, which may be null, so the caller can take part in the
     * divider decision.
     */
    fun configureRightButton(a: TypedArray): String? {
        val rightButtonText = a.getString(18)
        if (!rightButtonText.isNullOrEmpty()) {
            binding.actionButton.text = rightButtonText
            // With a title, the button is announced with the title appended. For example, "Edit"
            // on a row titled "Card" becomes "Edit, Card". This requires configureTitle to have
            // run already.
            binding.actionButton.contentDescription = if (hasTitle) "$rightButtonText, $title" else rightButtonText
            ViewUtils.show(binding.actionButton)
        } else {
            ViewUtils.hide(binding.actionButton)
        }
        return rightButtonText
    }

    /**
     * Sizes the left icon as a square from one dimension attribute, or hides the icon. A second
     * flag removes the edge margins and replaces them with spacing3x horizontal padding on the
     * row.
     */
    fun configureIcons(a: TypedArray, spacingRight: Int) {
        if (a.getBoolean(15, true)) {
            val leftIconDimension =
                    a.getDimensionPixelSize(
                            14,
                            a.resources.getDimensionPixelSize(R.dimen.list_item_default_left_icon_size)
                    )
            binding.icon.setImageDrawable(
                    a.getDrawable(13)
            )
            // The layout params object is changed in place and not reassigned. The new size takes
            // effect on the next layout pass.
            binding.icon.layoutParams.run {
                height = leftIconDimension
                width = leftIconDimension
            }
        } else {
            ViewUtils.hide(binding.icon)
            // This is safe to read here because configureTitle has already inflated the title stub
            // whenever hasTitle is true.
            if (hasTitle) {
                (titleStubBinding.subtitle.layoutParams as LinearLayout.LayoutParams?)?.let { params ->
                    params.setMarginStart(a.resources.getDimensionPixelSize(R.dimen.zero_dp))
                    params.marginEnd = spacingRight
                }
            }
        }
        // When this is set, the badge end margin and icon start margin are zeroed, as is the gone
        // start margin of the container, subtitle and divider. The row takes spacing3x horizontal padding instead.
        if (a.getBoolean(10, false)) {
            (binding.badge.layoutParams as ConstraintLayout.LayoutParams).run {
                marginEnd =
                        a.resources.getDimensionPixelSize(R.dimen.zero_dp)
            }
            (binding.icon.layoutParams as ConstraintLayout.LayoutParams).run {
                setMarginStart(a.resources.getDimensionPixelSize(R.dimen.zero_dp))
            }

            (binding.container.layoutParams as ConstraintLayout.LayoutParams?)?.run {
                goneStartMargin = a.resources.getDimensionPixelSize(R.dimen.zero_dp)
            }

            // The subtitle stub may not have been inflated
            if (this::subTitleStubBinding.isInitialized) {
                (subTitleStubBinding.subtitle.layoutParams as ConstraintLayout.LayoutParams?)?.run {
                    goneStartMargin = a.resources.getDimensionPixelSize(R.dimen.zero_dp)
                }
            }

            (binding.divider.layoutParams as ConstraintLayout.LayoutParams?)?.run {
                goneStartMargin = a.resources.getDimensionPixelSize(R.dimen.zero_dp)
                marginEnd =
                        a.resources.getDimensionPixelSize(R.dimen.zero_dp)
            }

            setPadding(
                    a.resources.getDimensionPixelSize(R.dimen.spacing3x),
                    paddingTop,
                    a.resources.getDimensionPixelSize(R.dimen.spacing3x),
                    paddingBottom
            )
        }
    }

    /**
     * The subtitle is on by default. Its layout, text, size and colour each come from their own
     * attribute index, and the colour defaults to black.
     */
    fun configureSubTitle(a: TypedArray, spacingLeft: Int, spacingRight: Int) {
        hasSubTitle =
                a.getBoolean(26, true)
        if (hasSubTitle) {
            binding.subTitleStub.layoutResource =
                    a.getResourceId(
                            24,
                            R.layout.list_item_default_subtitle_layout
                    )
            binding.subTitleStub.inflate()
            subTitleStubBinding.subtitle.text = a.getString(27)

            (subTitleStubBinding.subtitle.layoutParams as MarginLayoutParams).run {
                updateMargins(spacingLeft, topMargin, spacingRight, bottomMargin)
                subTitleStubBinding.subtitle.layoutParams = this
            }

            // A dimension of 0, the default, keeps the text size from the inflated layout. Only a
            // positive value is applied, in pixels.
            val textSize = a.getDimension(25, 0f)
            if (textSize > 0) {
                subTitleStubBinding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            // With the title container hidden, the subtitle's top constraint is pointed at the
            // icon instead.
            if (!ViewUtils.isVisible(binding.container))
                subTitleStubBinding.subtitle.layoutParams = (subTitleStubBinding.subtitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToTop = binding.icon.id
                }

            val subTitleTextColor =
                    a.getColor(
                            28,
                            Color.BLACK
                    )
            subTitleStubBinding.subtitle.setTextColor(subTitleTextColor)
        } else {
            ViewUtils.hide(binding.subTitleStub)
        }
    }

    /**
     * The title is on by default. When it is off, the container holding it is hidden, and
     * configureSubTitle later reads that state.
     */
    fun configureTitle(a: TypedArray, spacingLeft: Int, spacingRight: Int) {
        hasTitle = a.getBoolean(34, true)
        if (hasTitle) {
            binding.titleStub.layoutResource =
                    a.getResourceId(
                            31,
                            R.layout.list_item_default_title_layout
                    )
            binding.titleStub.inflate()
            titleStubBinding.subtitle.text = a.getString(29)

            (titleStubBinding.subtitle.layoutParams as MarginLayoutParams).run {
                updateMargins(spacingLeft, topMargin, spacingRight, bottomMargin)
                titleStubBinding.subtitle.layoutParams = this
            }

            // A bold title gets a newly created bold sans-serif typeface that replaces the
            // layout's typeface.
            val titleIsBold =
                    a.getBoolean(35, false)
            if (titleIsBold) {
                val tf = Typeface.create("sans-serif", Typeface.BOLD)
                titleStubBinding.subtitle.typeface = tf
            }

            val textSize = a.getDimension(33, 0f)
            if (textSize > 0) {
                titleStubBinding.subtitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        textSize
                )
            }

            val titleTextColor =
                    a.getColor(
                            32,
                            Color.BLACK
                    )
            titleStubBinding.subtitle.setTextColor(titleTextColor)
        } else {
            ViewUtils.hide(binding.container)
        }
    }


    /**
     * Runs only when the title was inflated as a DrawableTextView. The flag (default true) sets an
     * end drawable from the attribute. Otherwise it clears all compound drawables and their
     * padding.
     */
    fun configureTitleDrawable(a: TypedArray, viewGroup: TitleSubtitleWithLeftRightImageView) {
        if (this::titleStubBinding.isInitialized && titleStubBinding.subtitle is DrawableTextView) {
            a.getBoolean(
                    23,
                    true
            ).apply {
                if (this) {
                    viewGroup.setSecondaryIcon(
                            a.getDrawable(22)
                    )
                } else {
                    titleStubBinding.subtitle.setCompoundDrawables(null, null, null, null)
                    titleStubBinding.subtitle.compoundDrawablePadding = 0
                }
            }
        }
    }

    /**
     * A null drawable leaves the current compound drawables in place, but the spacingHalf drawable
     * padding is still applied.
     */
    private fun setSecondaryIcon(drawable: Drawable?) {
        drawable?.let {
            titleStubBinding.subtitle.setCompoundDrawablesWithIntrinsicBounds(null, null, it, null)
        }
        titleStubBinding.subtitle.compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.spacingHalf)
    }

    /**
     * Clickable rows without a CTA, and rows marked to announce the title, get a single content
     * description that concatenates the title and a newline, then the subtitle, then the lozenge
     * text. For example, "Pay", "Due" and "New" give "Pay\nDueNew". Other rows on API 28 and
     * higher mark the title view as an accessibility heading instead.
     */
    fun updateContentDescription() {
        if ((!hasCta && isClickable) || announceTitleAsHeading) {
            val contentDescription = StringBuilder()
            hasTitle.apply {
                if (this) {
                    val titleText = titleStubBinding.subtitle.text
                    contentDescription.append("$titleText\n")
                }
            }
            hasSubTitle.apply {
                if (this) {
                    val subTitleText = subTitleStubBinding.subtitle.text
                    contentDescription.append("$subTitleText")
                }
            }
            // lozengesText reads the view's current text, so a lozenge hidden with leftover text
            // still contributes.
            if (lozengesText.isNotEmpty()) {
                contentDescription.append("${lozengesText}")
            }
            setContentDescription(contentDescription.toString())
        } else {
            // Mark the title as an accessibility heading
            if (hasTitle && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                titleStubBinding.subtitle.isAccessibilityHeading = true
            }
        }
    }

    /**
     * Accessibility services are told this row is a Button only after a click listener has been
     * attached.
     */
    override fun getAccessibilityClassName(): CharSequence {
        if (hasOnClickListeners()) {
            return Button::class.java.name;
        }
        return super.getAccessibilityClassName();
    }

    /**
     * Wraps a Kotlin lambda as a View.OnClickListener and ignores the clicked view.
     */
    private class OnClickCallbackAdapter(private val callback: () -> Unit) : OnClickListener {
        override fun onClick(v: View?) {
            callback()
        }
    }

    /**
     * Both accessors need the title stub inflated. Each change rebuilds the accessibility text.
     */
    var title: String
        get() = titleStubBinding.subtitle.text.toString()
        set(value) {
            titleStubBinding.subtitle.text = value
            updateContentDescription()
        }

    fun getTitleView() : TextView {
        return titleStubBinding.subtitle
    }

    fun getSubTitleView() : TextView {
        return subTitleStubBinding.subtitle
    }

    var lozengesText: String
        get() = binding.lozengesView.text.toString()
        set(value) {
            binding.lozengesView.text = value
            // Setting the text always shows the lozenge, even when the text is empty.
            ViewUtils.show(binding.lozengesView)
            updateContentDescription()
        }

    fun getRightButtonView() : ActionButton {
        return binding.actionButton
    }

    fun getRightIconView() : ImageView {
        return binding.badge
    }

    fun setRightIconVisible(visible: Boolean) {
        ViewUtils.setVisibility(binding.badge, visible)
    }

    fun getRightIconVisible() = ViewUtils.isVisible(binding.badge)

    /**
     * Shows the badge with the given drawable. Only the external-link icon sets the flag and
     * triggers updateContentDescription.
     */
    fun setRightIcon(@DrawableRes resId: Int) {
        setRightIconVisible(true)
        context?.let { it ->
            binding.badge.setImageDrawable(ContextCompat.getDrawable(it, resId))
        }
        rightIconExternal = (resId == R.drawable.icon_open_external_24)
        if (rightIconExternal) {
            updateContentDescription()
        }
    }

    /**
     * The argument is a colour resource id, which is resolved through Context.getColor, not a
     * colour value.
     */
    fun setTintForRightIcon(tint: Int) {
        context.apply {
            binding.badge.imageTintList = ColorStateList.valueOf(getColor(tint))
        }
    }

    var subTitle: String
        get() = subTitleStubBinding.subtitle.text.toString()
        set(value) {
            subTitleStubBinding.subtitle.text = value
            updateContentDescription()
        }
    fun setSubTitleTextStyle(style: Int) {
        subTitleStubBinding.subtitle.setTextAppearance(style)
    }

    val bodyText: CharSequence
        get() = bodyTextStubBinding.value.text

    /**
     * Non-null text shows the body value. Null passes the view to LinkUtils.disableViews instead.
     * Both paths need the body stub inflated.
     */
    fun setBodyText(bodyTextValue: String?) {
        bodyTextStubBinding.run {
            if (bodyTextValue != null) {
                ViewUtils.show(value)
                value.text = bodyTextValue
            } else {
                LinkUtils.disableViews(value) 
            }
        }
    }

    val description: CharSequence
        get() = descriptionStubBinding.value.text

    /**
     * On null text, the inline error stub view is passed to LinkUtils.disableViews along with the
     * description value.
     */
    fun setDescription(descriptionValue: String?) {
        descriptionStubBinding.run {
            if (descriptionValue != null) {
                ViewUtils.show(value)
                value.text = descriptionValue
            } else {
                LinkUtils.disableViews(value, binding.descriptionStubWithInlineError) 
            }
        }
    }

    /**
     * Requires that a layout id was given for the inline error stub.
     */
    fun getInlineErrorDescription() : String {
        return descriptionStubWithInlineError.secondaryInfoPanel.getInformationText()
    }

    /**
     * Shows the left icon again even if configureIcons hid it.
     */
    fun setLeftIcon(@DrawableRes resId: Int) {
        context?.let { it ->
            binding.icon.setImageDrawable(ContextCompat.getDrawable(it, resId))
            ViewUtils.show(binding.icon)
        }
    }


    fun getCtaView(): ActionButton {
        return ctaStubBinding.secondaryButton
    }

    fun getCtaLabel(): String {
        return ctaStubBinding.secondaryButton.text.toString()
    }

    /**
     * This only updates the flag that updateContentDescription reads the next time it runs. It
     * needs the CTA stub to be inflated.
     */
    fun setCtaLabel(value: String) {
        ctaStubBinding.secondaryButton.text = value
        hasCta = value.isNotEmpty()
    }

    /**
     * Replaces any earlier CTA listener, and requires a CTA label at construction time.
     */
    fun setOnCtaClickListener(listener: () -> Unit) {
        ctaStubBinding.secondaryButton.setOnClickListener(OnClickCallbackAdapter(listener))
    }

    fun setDividerVisibility(visible: Boolean) {
        ViewUtils.setVisibility(binding.divider, visible)
    }

    /**
     * Needs both the title and subtitle stubs inflated, and tints the left icon with the same
     * colour.
     */
    fun setDisabledStateColor(@ColorInt color: Int) {
        titleStubBinding.subtitle.setTextColor(color)
        subTitleStubBinding.subtitle.setTextColor(color)
        binding.icon.setColorFilter(color)
    }

    /**
     * Text longer than maxLines is cut at the end with an ellipsis.
     */
    fun setMaxLinesToTitle(maxLines: Int) {
        titleStubBinding.subtitle.apply {
            this.maxLines = maxLines
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Has no effect unless the title view is a DrawableTextView. Clicks on its right drawable call
     * the callback.
     */
    fun setOnSecondaryIconClickListener(callback: () -> Unit) {
        if (titleStubBinding.subtitle is DrawableTextView) {
            (titleStubBinding.subtitle as DrawableTextView).apply {
                handleDrawableRightClick = true
                onDrawableRightClicked = {
                    if (ViewUtils.isTablet(context)) {
                        configureSecondaryIcon(R.drawable.ic_inline_activated_help)
                    }
                    callback()
                }
            }
        }
    }

    fun setTitleTextStyle(style: Int) {
        titleStubBinding.subtitle.setTextAppearance(style)
    }

    /**
     * Loads the drawable and hands it to setSecondaryIcon. The result is only null when context is
     * null.
     */
    fun configureSecondaryIcon(@DrawableRes resId: Int) = context?.let {
        setSecondaryIcon(ContextCompat.getDrawable(it, resId))
    }

    companion object {

        /**
         * Only usable when the inline error stub was inflated. A null error text sends the
         * description value and the panel to LinkUtils.disableViews. Otherwise the panel is shown,
         * and its focusability follows noTapToFocus.
         */
        fun TitleSubtitleWithLeftRightImageView.showInlineError(
                errorText: String?,
                errorTag: String? = null,
                tapToFocus: Boolean = false,
                noTapToFocus: Boolean = false,
                onViewClickListener: () -> Unit = NoOpLambda,
                type: MessageType? = null) {

            descriptionStubWithInlineError.run {
                errorText?.let {
                    ViewUtils.show(secondaryInfoPanel)
                    secondaryInfoPanel.isFocusable = noTapToFocus
                    // In tap-to-focus mode, the panel receives a CallbackLambda built from all the
                    // arguments. Otherwise the message and type go straight to showMessage.
                    if (tapToFocus) {
                        secondaryInfoPanel.setInformation(
                                errorText, null,
                                CallbackLambda(
                                    this,
                                    this@showInlineError,
                                    errorText, errorTag, noTapToFocus, tapToFocus, onViewClickListener, type
                                ), type)
                    } else {
                        secondaryInfoPanel.showMessage(errorText, type)
                    }
                } ?: LinkUtils.disableViews(descriptionStubBinding.value, secondaryInfoPanel)
            }
        }
    }
}
