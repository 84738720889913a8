/*
 * A LinearLayout row that inflates one layout holding title, subtitle, value, lozenge, left icon,
 * trailing icon and divider, and arranges them as one of five variants. Construction reads XML
 * attributes into private fields, packs them into drillDownData and renders it through
 * setDrillDownType. The public set*DrillDown methods instead take a caller's DrillDownData, fill
 * its unset styles from those fields, and render it without storing it. Each render path sets
 * texts and visibility, rewrites ConstraintSet rules on the variant container, builds a spoken
 * description, and applies padding, background and a divider. When
 * AppUtils.isLargeScale(resources, 1.5f) is true, layouts switch to stacked forms and the left
 * icon is hidden.
 */
package com.symetia.designsystem.patterns

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.ViewCompat
import app.accessibility.ActionAccessibilityDelegate
import app.binding.AlertItemBinding
import app.core.AppUtils
import app.core.Styleables
import app.drilldown.DrillDownLongClickListener
import app.ui.components.CustomContentDescriptionDelegate
import app.ui.components.DrillDownData
import com.dalvevan.mobile.norririx.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.symetia.designsystem.util.DividerType

/**
 * attrs may be null, for rows built in code; init then reads only the defaults given to each
 * TypedArray getter.
 */
class DrillDownRow(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    /**
     * Declared first on purpose: Kotlin runs property initializers and init blocks in declaration
     * order, so binding exists before init renders into it. The layout is inflated with
     * attachToRoot false and then added explicitly, making its root this row's only child.
     */
    val binding: AlertItemBinding = LayoutInflater.from(context).inflate(
        R.layout.layout_drill_down_row,
        this,
        false
    ).let { drillDownView ->
        addView(drillDownView)

        // Every child view is required; a missing one fails with its resource name
        fun <T : View> requireView(id: Int): T = drillDownView.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + drillDownView.resources.getResourceName(id)
            )

        // A Java constructor takes its arguments by position: root, value barrier, divider,
        // variant container, icon, top barrier, lozenge, trailing icon, subtitle, title, value.
        AlertItemBinding(
            drillDownView as LinearLayout,
            requireView(R.id.barrierValue),
            requireView(R.id.divider),
            requireView(R.id.drillDownRowVariantContainer),
            requireView(R.id.leftIcon),
            requireView(R.id.lozengeBarrier),
            requireView(R.id.lozengeLabel),
            requireView(R.id.rightIcon),
            requireView(R.id.txtDescription),
            requireView(R.id.txtTitle),
            requireView(R.id.txtValue),
        )
    }
    /**
     * XML values read in init. They act as the row's own defaults, are copied into drillDownData
     * by getDrillDownInstance, and (for the styles) fill gaps in caller data.
     */
    private var titleTxt = ""
    private var drillDownSubTitle = ""
    private var valueTxt = ""
    private var lozengeTxt = ""
    private var showDivider = true
    private var drillDownContentDescription = ""
    /**
     * Horizontal bias given to the title's ConstraintSet in the side-by-side value layout.
     */
    private var valueBias = 0.4f
    /**
     * -1 means no resource was set; getLeftIconResource and setLeftIconImage test for this value.
     */
    private var placeHolderImage = -1
    private var trailingImage = -1
    /**
     * Built once from XML in init; the public set*DrillDown methods render the data they receive
     * but never assign it here.
     */
    var drillDownData: DrillDownData? = null
        private set
    private var leftIconPath: String? = null
    /**
     * The Glide target of the latest remote icon load, kept so the next setLeftIconImage call can
     * clear it first.
     */
    private var leftIconTarget: CustomTarget<Bitmap>? = null
    private var drillDownContentBackground = 0
    /**
     * Ordinal into DrillDownVariant: 0 Simple, 1 Status, 2 Hero, 3 Detailed, 4 Value. Any other
     * value makes values()[...] throw in init.
     */
    private var drillDownVariant = 0
    private var descriptionStyle = 0
    private var valueStyle = 0
    private var titleStyle = 0
    private var dynamicSpacing: Boolean = false
    /**
     * Ordinal into ValueDrillDownOrientation, 0 Flexible or 1 Vertical; getDrillDownInstance
     * throws for any other value.
     */
    private var valueVerticalIndex = 0
    private var lozengeType = 0
    private var drillDownVerticalGradient = false
    /**
     * setContentFlagForValueDDR reads only this XML flag, not any copy flag on the data a caller
     * passes.
     */
    private var copyOnLongPress = false


    /**
     * Only Vertical changes the value layout. Flexible, or a null orientation, keeps the value
     * beside the title unless the scale is large.
     */
    enum class ValueDrillDownOrientation { Flexible, Vertical }

    /**
     * Ordinals must match the integers used in the XML attribute, because init converts with
     * values()[index].
     */
    enum class DrillDownVariant {
        Simple, // Title
        Status, // Title, Lozenge
        Hero, // Title, Image, Description
        Detailed, // Title, Description, Lozenge
        Value, // Title, Value
    }

    /**
     * Order matters here: attributes are read first, then variant-specific style defaults, then
     * drillDownData is built from all of them. Only after that does setDrillDownType render,
     * because it reads drillDownData.
     */
    init {
        // The numeric indices below address entries of Styleables.drillDownRow; each getter's
        // second argument is the value used when the attribute is absent.
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            Styleables.drillDownRow,
            0,
            0
        )
        try {
            // A missing string becomes "", so the render paths never see a null title, subtitle,
            // value or lozenge from XML.
            titleTxt = ta.getString(8) ?: ""
            leftIconPath = ta.getString(2)
            drillDownSubTitle = ta.getString(10) ?: ""
            placeHolderImage = ta.getResourceId(5, -1)
            trailingImage = ta.getResourceId(16, -1)
            valueTxt = ta.getString(6) ?: ""
            lozengeTxt = ta.getString(17) ?: ""
            showDivider = ta.getBoolean(15, true)
            drillDownContentBackground = ta.getInteger(0, 0)
            drillDownVariant = ta.getInteger(9, 0)
            descriptionStyle = ta.getResourceId(3, 0)
            valueStyle = ta.getResourceId(11, 0)
            // Simple and Status rows set only a title default (TextBody). Their descriptionStyle
            // and valueStyle keep the values read just above, which default to 0.
            when (DrillDownVariant.values()[drillDownVariant]) {
                DrillDownVariant.Simple,
                DrillDownVariant.Status -> {
                    titleStyle = ta.getResourceId(1, R.style.TextBody)
                }

                DrillDownVariant.Hero,
                DrillDownVariant.Detailed -> setHeroDetailedLabelStyle(ta)

                DrillDownVariant.Value -> setValueLabelStyle(ta)
            }
            // Read after the style block, but before getDrillDownInstance copies everything into
            // drillDownData.
            dynamicSpacing = ta.getBoolean(18, false)
            valueVerticalIndex = ta.getInteger(7, 0)
            lozengeType = ta.getInteger(4, 0)
            drillDownVerticalGradient = ta.getBoolean(13, false)
            copyOnLongPress = ta.getBoolean(14, false)
            drillDownContentDescription = ta.getString(12) ?: ""
            // Must run after every field above is set, since it copies them by position into the
            // new DrillDownData.
            getDrillDownInstance()
        } finally {
            // Recycling in finally returns the TypedArray even when an out-of-range ordinal
            // throws.
            ta.recycle()
        }
        // Set before rendering; each setContentFlag* method then overrides it for content rows.
        isClickable = true
        // The same ordinal conversion as in the try block; it cannot fail here, because a bad
        // value would already have thrown there.
        setDrillDownType(
            variantType = DrillDownVariant.values()[drillDownVariant]
        )
        // A 1.16 multiplier with no extra spacing, applied to the three text views after the first
        // render.
        binding.titleText.setLineSpacing(0f, 1.16f)
        binding.subtitleText.setLineSpacing(0f, 1.16f)
        binding.valueText.setLineSpacing(0f, 1.16f)
    }

    /**
     * Resolves the placeholder for the left icon. A stored -1 is swapped for the default drawable
     * matching the size, and any other id is returned as is. Example: placeholderImage -1 with
     * isSmall true gives icon_placeholder_24, with isSmall false picto_placeholder_56;
     * placeholderImage 42 gives 42; null data gives null.
     */
    fun getLeftIconResource(data: DrillDownData?, isSmall: Boolean): Int? {
        return data?.placeholderImage?.takeIf { it == -1 }?.let {
            if (isSmall) R.drawable.icon_placeholder_24 else R.drawable.picto_placeholder_56
        } ?: data?.placeholderImage
    }

    /**
     * An empty text hides the lozenge. Otherwise the lozenge is made visible before its text and
     * type are set, so a lozenge hidden by an earlier render is shown again.
     */
    fun setLozengeText(
        dataLozengeTxt: String,
        lozengeType: Int,
    ) {
        val lozenge = binding.lozengeView
        if (dataLozengeTxt.isNotEmpty()) {
            AppUtils.setViewVisibility(binding.lozengeView, View.VISIBLE)
            lozenge.lozengeText.text = dataLozengeTxt
            lozenge.setLozengeType(lozengeType)
        } else {
            hideLozenge()
        }
    }


    /**
     * These four read back what the last render put on screen, not drillDownData.
     */
    val drillDownDescription: String
        get() = binding.subtitleText.text.toString()

    val drillDownLozenge: String
        get() = binding.lozengeView.lozengeText.text.toString()

    val drillDownTitle: String
        get() = binding.titleText.text.toString()

    val drillDownValue: String
        get() = binding.valueText.text.toString()

    /**
     * Puts the title in the one-line position. Its start goes to the icon's end and its end to the
     * barrier's end, and both top and bottom go to the parent, which centres it vertically.
     */
    fun constrainTitleSimple() {
        val container = binding.drillDownRowVariantContainer
        ConstraintSet().apply {
            clone(container)
            clear(binding.titleText.id, START)
            clear(binding.titleText.id, END)
            clear(binding.titleText.id, TOP)
            connect(binding.titleText.id, START, binding.iconView.id, END)
            connect(binding.titleText.id, TOP, PARENT_ID, TOP)
            connect(binding.titleText.id, BOTTOM, PARENT_ID, BOTTOM)
            connect(binding.titleText.id, END, binding.topBarrier.id, END)
            applyTo(container)
        }
    }

    /**
     * Delegates to AppUtils with the variant's default padding: spacing2x for simple, status and
     * value rows, spacing3x for hero and detailed rows.
     */
    fun applyContainerPadding(isDynamic: Boolean, defaultPadding: Int) {
        AppUtils.setDynamicPadding(binding.drillDownRowVariantContainer, isDynamic, defaultPadding)
    }

    /**
     * Replaces the whole row background; each render path calls it with bg_action_row.
     */
    private fun setBackgroundView(
        @DrawableRes resId: Int,
    ) {
        background = context.getDrawable(resId)
    }

    /**
     * Every occurrence of the ampersand string resource in the text is replaced with the "and"
     * string resource. The delegate is installed on the row itself, so it replaces any delegate
     * set on the row before.
     */
    fun applyCustomAccessibility(text: String, isContentRow: Boolean?) {
        val additionalText = context.resources.getString(R.string.ampersand)
        val replaceText = context.resources.getString(R.string.and)

        val contentDescription = text.replace(additionalText, replaceText)
        ViewCompat.setAccessibilityDelegate(
            this,
            CustomContentDescriptionDelegate(contentDescription, isContentRow)
        )
    }

    /**
     * Content rows are read-only: the trailing icon is hidden, and the row stops being clickable
     * through the last line. When the XML flag copyOnLongPress is set, a copy action is announced
     * on the inner container and a long-click listener receives this row and the data.
     */
    private fun setContentFlagForValueDDR(drillDownData: DrillDownData?) {
        val isContent = drillDownData?.isContentRow ?: false
        if (isContent) {
            with(binding) {
                AppUtils.setViewVisibility(trailingIcon, View.GONE)
                if (copyOnLongPress) {
                    ViewCompat.setAccessibilityDelegate(
                        drillDownRowVariantContainer,
                        ActionAccessibilityDelegate(context.getString(R.string.copy_value))
                    )
                    // Nothing in this class removes this listener when the row is later rendered
                    // as a non-content row.
                    setOnLongClickListener(
                        DrillDownLongClickListener(
                            this@DrillDownRow,
                            drillDownData
                        )
                    )
                }
            }
        } else {
            with(binding) {
                AppUtils.setViewVisibility(trailingIcon, View.VISIBLE)
                // Action rows keep spacing1nHalf on the value's right edge, between the value and
                // the visible trailing icon.
                valueText.setPadding(
                    /* left = */
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                    /* top = */
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                    /* right = */
                    resources.getDimension(R.dimen.spacing1nHalf).toInt(),
                    /* bottom = */
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                )
            }
        }
        // A null drillDownData counts as a non-content row, so the row stays clickable.
        isClickable = !isContent
    }

    /**
     * Simple rows also zero the trailing icon's margins when they hide it. Action rows restore the
     * icon's left padding before showing it.
     */
    private fun setContentFlagSimpleDDR(drillDownData: DrillDownData?) {
        val isContent = drillDownData?.isContentRow ?: false
        if (isContent) {
            with(binding) {
                AppUtils.setViewVisibility(trailingIcon, View.GONE)
                AppUtils.setViewMargins(
                    trailingIcon,
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                    resources.getDimension(R.dimen.zero_dp).toInt()
                )
            }
        } else {
            setRightIconPadding()
            AppUtils.setViewVisibility(binding.trailingIcon, View.VISIBLE)
        }
        isClickable = !isContent
    }

    /**
     * Status rows move the spacing onto the lozenge: zero padding for content rows, spacing1nHalf
     * on the right for action rows that show the trailing icon.
     */
    private fun setContentFlagStatusDDR(drillDownData: DrillDownData?) {
        val isContent = drillDownData?.isContentRow ?: false
        if (isContent) {
            with(binding) {
                AppUtils.setViewVisibility(trailingIcon, View.GONE)
                lozengeView.setPadding(
                    /* left = */
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                    /* top = */
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                    /* right = */
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                    /* bottom = */
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                )
            }
        } else {
            with(binding) {
                AppUtils.setViewVisibility(trailingIcon, View.VISIBLE)
                lozengeView.setPadding(
                    /* left = */
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                    /* top = */
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                    /* right = */
                    resources.getDimension(R.dimen.spacing1nHalf).toInt(),
                    /* bottom = */
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                )
            }
        }
        isClickable = !isContent
    }

    /**
     * Shared by hero and detailed rows; it differs from the simple case only in leaving the
     * trailing icon's margins as they are.
     */
    private fun setContentFlagHeroAndDetailedDDR(drillDownData: DrillDownData?) {
        val isContent = drillDownData?.isContentRow ?: false
        if (isContent) {
            AppUtils.setViewVisibility(binding.trailingIcon, View.GONE)
        } else {
            setRightIconPadding()
            AppUtils.setViewVisibility(binding.trailingIcon, View.VISIBLE)
        }
        isClickable = !isContent
    }

    /**
     * Can only switch dynamic padding on: a false XML flag leaves the data's own value, and null
     * data does nothing.
     */
    private fun setDynamicSpacingTrue(data: DrillDownData?) {
        if (dynamicSpacing) data?.isDynamicPadding = true
    }

    /**
     * Caller styles win. A style field of 0 is taken as unset and filled from the XML-derived
     * default; for example, titleStyle 0 on a detailed row becomes HeadingD unless the XML gave
     * another style.
     */
    private fun setTitleAndDescriptionStyle(data: DrillDownData?) {
        setOnlyTitleStyle(data)
        if (data != null && data.descriptionStyle == 0) data.descriptionStyle = descriptionStyle
    }

    private fun setTitleAndValueStyle(data: DrillDownData?) {
        setOnlyTitleStyle(data)
        if (data != null && data.valueStyle == 0) data.valueStyle = valueStyle
    }

    private fun setOnlyTitleStyle(data: DrillDownData?) {
        if (data != null && data.titleStyle == 0) data.titleStyle = titleStyle
    }

    /**
     * Value rows default to TextBody for the title and FinePrintSubtle for the value.
     */
    private fun setValueLabelStyle(ta: TypedArray) {
        titleStyle = ta.getResourceId(1, R.style.TextBody)
        valueStyle = ta.getResourceId(11, R.style.FinePrintSubtle)
    }

    /**
     * Hero and detailed rows default to HeadingD for the title and TextBody for the description.
     */
    private fun setHeroDetailedLabelStyle(ta: TypedArray) {
        titleStyle = ta.getResourceId(1, R.style.HeadingD)
        descriptionStyle = ta.getResourceId(3, R.style.TextBody)
    }

    /**
     * The style is applied after the text, and the padding is reset to zero on every call, so
     * padding left by an earlier variant does not carry over.
     */
    fun setTitleText(style: Int, title: String) {
        with(binding.titleText) {
            text = title
            setTextAppearance(style)
            setPadding(
                /* left = */
                resources.getDimensionPixelSize(R.dimen.zero_dp),
                /* top = */
                resources.getDimensionPixelSize(R.dimen.zero_dp),
                /* right = */
                resources.getDimension(R.dimen.zero_dp).toInt(),
                /* bottom = */
                resources.getDimensionPixelSize(R.dimen.zero_dp),
            )
        }
    }

    /**
     * Renders the value variant: title and value are shown, while lozenge, description and left
     * icon are hidden. The layout is rebuilt in setViewVerticalForValueRow last, after visibility,
     * padding and divider are settled.
     */
    private fun setValueDrillDownContent(drillDownData: DrillDownData?) {
        AppUtils.setViewVisibility(binding.valueText, View.VISIBLE)
        setTitleText(
            drillDownData?.titleStyle ?: 0,
            drillDownData?.titleText ?: "",
        )
        val valueText = drillDownData?.valueText ?: ""
        val valueTextStyle = drillDownData?.valueStyle ?: 0
        with(binding.valueText) {
            text = valueText
            setTextAppearance(valueTextStyle)
            setPadding(
                /* left = */
                resources.getDimensionPixelSize(R.dimen.zero_dp),
                /* top = */
                resources.getDimensionPixelSize(R.dimen.zero_dp),
                /* right = */
                resources.getDimension(R.dimen.zero_dp).toInt(),
                /* bottom = */
                resources.getDimensionPixelSize(R.dimen.zero_dp),
            )
        }
        hideLozenge()
        hideDescription()
        hideLeftIcon()
        setViewMinHeight(resources.getDimension(R.dimen.drillDownRowMinHeight).toInt())
        setContentFlagForValueDDR(drillDownData)
        // Spoken text. A non-empty supportingTextA11yTitle goes first when isPrepend is true and
        // after the title otherwise. Example: title "Balance", value "10", supporting title
        // "Savings", isPrepend true gives "Savings,Balance, 10". Without a supporting title it is
        // "Balance, 10", and with null data both parts print as "null".
        val value =
            if (drillDownData?.supportingTextA11yTitle?.isNotEmpty() == true) {
                if (drillDownData.isPrepend) "${drillDownData.supportingTextA11yTitle},${drillDownData.titleText}, ${drillDownData.valueText}"
                else "${drillDownData.titleText},${drillDownData.supportingTextA11yTitle}, ${drillDownData.valueText}"
            } else {
                "${drillDownData?.titleText}, ${drillDownData?.valueText}"
            }
        applyContentDescription(drillDownData, value)
        // Runs after setContentFlagForValueDDR, so value rows always drop the trailing icon's
        // padding whatever that method set.
        binding.trailingIcon.setPadding(0, 0, 0, 0)
        applyContainerPadding(
            drillDownData?.isDynamicPadding ?: false,
            resources.getDimension(R.dimen.spacing2x).toInt(),
        )
        setBackgroundView(R.drawable.bg_action_row)
        // Value rows use applyDividerType, which ignores the left icon and the scale.
        applyDividerType(
            type = drillDownData?.drillDownDividerType ?: 0,
            dynamicPadding = drillDownData?.isDynamicPadding ?: false,
        )
        setViewVerticalForValueRow(drillDownData)
    }

    /**
     * Places the value beside the title, or below it when the row is vertical or the scale is large.
     */
    private fun setViewVerticalForValueRow(drillDownData: DrillDownData?) {
        // Two layouts are possible. Side by side, the value sits between the title and the
        // trailing icon and is aligned to its end. Stacked, the value sits under the title and is
        // aligned to its start.
        val container = binding.drillDownRowVariantContainer
        if (drillDownData?.valueVertical != ValueDrillDownOrientation.Vertical &&
            !AppUtils.isLargeScale(resources, 1.5f)
        ) {
            binding.valueText.gravity = Gravity.END
            // First pass: every title and value edge is cleared, then both are centred vertically
            // in the parent. The value's start is tied to the title's end and its end to the
            // trailing icon's start.
            ConstraintSet().apply {
                setHorizontalBias(binding.titleText.id, valueBias)
                clone(container)
                clear(binding.titleText.id, START)
                clear(binding.titleText.id, END)
                clear(binding.titleText.id, TOP)
                clear(binding.titleText.id, BOTTOM)
                clear(binding.valueText.id, START)
                clear(binding.valueText.id, END)
                clear(binding.valueText.id, TOP)
                clear(binding.valueText.id, BOTTOM)
                connect(binding.titleText.id, START, binding.iconView.id, END)
                connect(binding.titleText.id, TOP, PARENT_ID, TOP)
                connect(binding.titleText.id, BOTTOM, PARENT_ID, BOTTOM)
                connect(binding.titleText.id, END, binding.topBarrier.id, END)
                connect(binding.valueText.id, END, binding.trailingIcon.id, START)
                connect(binding.valueText.id, START, binding.titleText.id, END)
                connect(binding.valueText.id, BOTTOM, PARENT_ID, BOTTOM)
                connect(binding.valueText.id, TOP, PARENT_ID, TOP)
                applyTo(container)
            }
            binding.valueText.gravity = Gravity.END
            // Second pass over the first: the title loses its bottom anchor and its end moves to
            // the value's start. That gives title and value a two-way chain on the same row, with
            // the title pinned to the top.
            ConstraintSet().apply {
                clone(container)
                clear(binding.titleText.id, BOTTOM)
                clear(binding.titleText.id, END)
                clear(binding.titleText.id, TOP)
                clear(binding.titleText.id, START)
                connect(binding.titleText.id, END, binding.valueText.id, START)
                connect(binding.titleText.id, START, binding.iconView.id, END)
                connect(binding.titleText.id, TOP, PARENT_ID, TOP)
                applyTo(container)
            }
        } else {
            with(binding.valueText) {
                gravity = Gravity.START
            }
            // The barrier now references only the trailing icon, so the value's end, tied to the
            // barrier's start, stops before the icon.
            setLozengeReferenceId(intArrayOf(binding.trailingIcon.id))
            ConstraintSet().apply {
                clone(container)
                clear(binding.valueText.id, START)
                clear(binding.valueText.id, END)
                clear(binding.valueText.id, TOP)
                connect(binding.valueText.id, START, binding.titleText.id, START)
                connect(binding.valueText.id, END, binding.topBarrier.id, START)
                connect(binding.valueText.id, TOP, binding.titleText.id, BOTTOM)
                applyTo(container)
            }
            // spacing1x on top separates the stacked value from the title above it.
            binding.valueText.setPadding(
                /* left = */
                resources.getDimensionPixelSize(R.dimen.zero_dp),
                /* top = */
                resources.getDimensionPixelSize(R.dimen.spacing1x),
                /* right = */
                resources.getDimension(R.dimen.zero_dp).toInt(),
                /* bottom = */
                resources.getDimensionPixelSize(R.dimen.zero_dp),
            )
        }
    }

    /**
     * Renders the simple variant: title only, with a 24dp left icon and the trailing icon, at the
     * standard row minimum height.
     */
    private fun setSimpleDrillDownContent(drillDownData: DrillDownData?) {
        setTitleText(
            drillDownData?.titleStyle ?: 0,
            drillDownData?.titleText ?: "",
        )
        hideDescription()
        hideLozenge()
        setLeftIconImage(
            paddingEnd = resources.getDimension(R.dimen.spacing1x).toInt(),
            iconSizeDp = 24,
            leftIconPath = drillDownData?.imageUrl,
            leftIconResId = drillDownData?.leftIconResId,
            placeHolderImage = drillDownData?.placeholderImage,
            placeHolderImageResource = getLeftIconResource(drillDownData, isSmall = true),
        )
        constrainTitleSimple()
        setRightIconPadding()
        setViewMinHeight(resources.getDimension(R.dimen.drillDownRowMinHeight).toInt())
        setContentFlagSimpleDDR(drillDownData)
        // hasTitleFlag picks the order. Example: title "Settings" with supporting title "Account"
        // gives "Account,Settings" when isPrepend is true and "Settings,Account" when it is false;
        // with no supporting title the label is just the title, or "" for null data.
        val label = when {
            hasTitleFlag(drillDownData, true) ->
                "${drillDownData?.supportingTextA11yTitle},${drillDownData?.titleText}"

            hasTitleFlag(drillDownData, false) ->
                "${drillDownData?.titleText},${drillDownData?.supportingTextA11yTitle}"

            else -> drillDownData?.titleText ?: ""
        }
        applyContentDescription(drillDownData, label)
        applyContainerPadding(
            drillDownData?.isDynamicPadding ?: false,
            resources.getDimension(R.dimen.spacing2x).toInt(),
        )
        setBackgroundView(R.drawable.bg_action_row)
        // The divider choice depends on leftIconResId only; a row whose icon comes from imageUrl
        // alone counts as having no icon here.
        applyDivider(
            drillDownData?.leftIconResId ?: -1,
            drillDownData?.isDynamicPadding ?: false,
            drillDownData?.drillDownDividerType ?: 0,
        )
    }

    /**
     * True only when supportingTextA11yTitle is non-empty and isPrepend equals the argument. Null
     * data yields false for both arguments, because the null title counts as empty.
     */
    fun hasTitleFlag(data: DrillDownData?, isPrepend: Boolean) =
        !data?.supportingTextA11yTitle.isNullOrEmpty() && data?.isPrepend == isPrepend

    /**
     * Both branches install the row-level delegate. Content rows also make the inner container
     * non-clickable and give it the same description.
     */
    fun applyContentDescription(
        drillDownData: DrillDownData?,
        value: String,
    ) {
        if (drillDownData?.isContentRow == true) {
            applyCustomAccessibility(value, drillDownData.isContentRow)
            binding.drillDownRowVariantContainer.isClickable = false
            binding.drillDownRowVariantContainer.contentDescription = value
        } else {
            applyCustomAccessibility(value, drillDownData?.isContentRow)
        }
    }

    /**
     * Renders the detailed variant: title, a description that is always made visible even when
     * empty, and a 24dp icon pinned to the top. A lozenge appears only with text and moves under
     * the description at large scale.
     */
    private fun setDetailedDrillDownContent(drillDownData: DrillDownData?) {
        setTitleText(
            drillDownData?.titleStyle ?: 0,
            drillDownData?.titleText ?: "",
        )
        AppUtils.setViewVisibility(binding.subtitleText, View.VISIBLE)
        val description = drillDownData?.descriptionText ?: ""
        val descStyle = drillDownData?.descriptionStyle ?: 0
        with(binding.subtitleText) {
            setTextAppearance(descStyle)
            text = description
            setPadding(
                /* left = */
                resources.getDimensionPixelSize(R.dimen.zero_dp),
                /* top = */
                resources.getDimension(R.dimen.spacing1x).toInt(),
                /* right = */
                resources.getDimension(R.dimen.spacing2x).toInt(),
                /* bottom = */
                resources.getDimensionPixelSize(R.dimen.zero_dp),
            )
        }
        setLeftIconImage(
            paddingEnd = resources.getDimension(R.dimen.spacing1x).toInt(),
            iconSizeDp = 24,
            leftIconPath = drillDownData?.imageUrl,
            leftIconResId = drillDownData?.leftIconResId,
            placeHolderImage = drillDownData?.placeholderImage,
            placeHolderImageResource = getLeftIconResource(drillDownData, isSmall = true),
        )
        val container = binding.drillDownRowVariantContainer
        ConstraintSet().apply {
            clone(container)
            // A vertical bias of 0 keeps the icon at the top of the row instead of centred beside
            // a multi-line description.
            setVerticalBias(binding.iconView.id, 0f)
            applyTo(container)
        }
        setLozengeText(
            dataLozengeTxt = drillDownData?.lozengeText ?: "",
            lozengeType = drillDownData?.lozengeType ?: 0,
        )
        // At large scale the lozenge drops below the description. Its start is aligned with the
        // description, spacing2x goes above it, and the barrier is pointed at the value text
        // instead.
        if (AppUtils.isLargeScale(resources, 1.5f)) {
            binding.lozengeView.setPadding(
                /* left = */
                context.resources.getDimension(R.dimen.zero_dp).toInt(),
                /* top = */
                context.resources.getDimension(R.dimen.spacing2x).toInt(),
                /* right = */
                context.resources.getDimension(R.dimen.zero_dp).toInt(),
                /* bottom = */
                context.resources.getDimension(R.dimen.zero_dp).toInt(),
            )
            setLozengeReferenceId(intArrayOf(binding.valueText.id))
            ConstraintSet().apply {
                clone(container)
                clear(binding.lozengeView.id, START)
                clear(binding.lozengeView.id, END)
                clear(binding.lozengeView.id, TOP)
                clear(binding.lozengeView.id, BOTTOM)
                connect(binding.lozengeView.id, START, binding.subtitleText.id, START)
                connect(binding.lozengeView.id, TOP, binding.subtitleText.id, BOTTOM)
                applyTo(container)
            }
        }

        setViewMinHeight(resources.getDimension(R.dimen.detailedRowMinHeight).toInt())
        setContentFlagHeroAndDetailedDDR(drillDownData)
        // Six cases, chosen by whether a supporting title exists (and its isPrepend side) and
        // whether the lozenge text is empty. Example: title "Loan", description "Due soon",
        // lozenge "Late", no supporting title gives "Loan, Due soon, Late,". Without the lozenge
        // it gives "Loan, Due soon".
        val value = if (hasTitleFlag(drillDownData, true) && drillDownData?.lozengeText.isNullOrEmpty()) {
            "${drillDownData?.supportingTextA11yTitle},${drillDownData?.titleText},  ${drillDownData?.descriptionText}"
        } else if (hasTitleFlag(drillDownData, false) && drillDownData?.lozengeText.isNullOrEmpty()) {
            "${drillDownData?.titleText}, ${drillDownData?.supportingTextA11yTitle}, ${drillDownData?.descriptionText}"
        } else if (hasTitleFlag(drillDownData, true) && drillDownData?.lozengeText?.isNotEmpty() == true) {
            "${drillDownData.supportingTextA11yTitle},${drillDownData.titleText},  ${drillDownData.descriptionText}, ${drillDownData.lozengeText},"
        } else if (hasTitleFlag(drillDownData, false) && drillDownData?.lozengeText?.isNotEmpty() == true) {
            "${drillDownData.titleText}, ${drillDownData.supportingTextA11yTitle}, ${drillDownData.descriptionText}, ${drillDownData.lozengeText},"
        } else if (drillDownData?.lozengeText?.isNotEmpty() == true) {
            "${drillDownData.titleText}, ${drillDownData.descriptionText}, ${drillDownData.lozengeText},"
        } else {
            "${drillDownData?.titleText}, ${drillDownData?.descriptionText}"
        }

        applyContentDescription(drillDownData, value)
        // Runs after the description is set. It has an effect only for data marked isFromCode with
        // a non-empty description.
        constrainTitleForDescription(
            drillDownData?.isFromCode ?: false,
            drillDownData?.descriptionText ?: "",
        )
        applyContainerPadding(
            drillDownData?.isDynamicPadding ?: false,
            resources.getDimension(R.dimen.spacing3x).toInt(),
        )
        setBackgroundView(R.drawable.bg_action_row)
        applyDivider(
            drillDownData?.leftIconResId ?: -1,
            drillDownData?.isDynamicPadding ?: false,
            drillDownData?.drillDownDividerType ?: 0,
        )
    }


    /**
     * Re-anchors the title to the top only: start to the icon, end to the barrier's start, top to
     * the parent, and no bottom. The title then rests at the top instead of being centred. Rows
     * without the code flag or without a description keep their current constraints.
     */
    fun constrainTitleForDescription(
        isFromCode: Boolean,
        descriptionText: String,
    ) {
        if (isFromCode && descriptionText.isNotEmpty()) {
            val container = binding.drillDownRowVariantContainer
            ConstraintSet().apply {
                clone(container)
                clear(binding.titleText.id, START)
                clear(binding.titleText.id, END)
                clear(binding.titleText.id, TOP)
                clear(binding.titleText.id, BOTTOM)
                connect(binding.titleText.id, START, binding.iconView.id, END)
                connect(binding.titleText.id, END, binding.topBarrier.id, START)
                connect(binding.titleText.id, TOP, PARENT_ID, TOP)
                applyTo(container)
            }
        }
    }

    /**
     * Minimum heights differ per variant: drillDownRowMinHeight for simple, status and value rows,
     * detailedRowMinHeight for detailed rows, heroRowMinHeight for hero rows.
     */
    private fun setViewMinHeight(heroRowMinHeight: Int) {
        binding.drillDownRowVariantContainer.minimumHeight = heroRowMinHeight
    }

    /**
     * Public entry points share one order: turn on dynamic padding if the XML asked for it, fill
     * unset styles, mark the data as from code, then render. They change the caller's object in
     * place.
     */
    fun setDetailedDrillDown(data: DrillDownData?) {
        setDynamicSpacingTrue(data)
        setTitleAndDescriptionStyle(data)
        data?.isFromCode = true
        setDetailedDrillDownContent(data)
    }

    /**
     * Value rows fill the title and value styles; the description style is left as the caller set
     * it.
     */
    fun setValueDrillDown(data: DrillDownData?) {
        setDynamicSpacingTrue(data)
        setTitleAndValueStyle(data)
        data?.isFromCode = true
        setValueDrillDownContent(data)
    }

    /**
     * After rendering, every colour filter and tint is removed from the icon view, so the loaded
     * image is drawn in its own colours.
     */
    fun setHeroDrillDown(data: DrillDownData?) {
        setDynamicSpacingTrue(data)
        setTitleAndDescriptionStyle(data)
        data?.isFromCode = true
        setHeroDrillDownContent(data)
        with(binding.iconView) {
            clearColorFilter()
            colorFilter = null
            imageTintList = null
        }
    }

    /**
     * Renders the hero variant: title, an optional description, a 56dp left icon with spacing2x
     * after it, and the taller hero height. An empty description is hidden and the title falls
     * back to the centred one-line layout.
     */
    private fun setHeroDrillDownContent(drillDownData: DrillDownData?) {
        setTitleText(
            drillDownData?.titleStyle ?: 0, drillDownData?.titleText ?: ""
        )
        val desc = drillDownData?.descriptionText ?: ""
        val descStyle = drillDownData?.descriptionStyle ?: 0
        if (desc.isNotEmpty()) {
            AppUtils.setViewVisibility(binding.subtitleText, View.VISIBLE)
            with(binding.subtitleText) {
                setTextAppearance(descStyle)
                text = desc
                setPadding(
                    /* left = */
                    resources.getDimensionPixelSize(R.dimen.zero_dp),
                    /* top = */
                    resources.getDimension(R.dimen.spacing1x).toInt(),
                    /* right = */
                    resources.getDimensionPixelSize(R.dimen.zero_dp),
                    /* bottom = */
                    resources.getDimensionPixelSize(R.dimen.zero_dp),
                )
            }
        } else {
            hideDescription()
            constrainTitleSimple()
        }
        setLeftIconImage(
            paddingEnd = resources.getDimension(R.dimen.spacing2x).toInt(),
            iconSizeDp = 56,
            leftIconPath = drillDownData?.imageUrl,
            leftIconResId = drillDownData?.leftIconResId,
            placeHolderImage = drillDownData?.placeholderImage,
            placeHolderImageResource = getLeftIconResource(drillDownData, isSmall = false),
        )
        hideLozenge()
        setRightIconPadding()
        setViewMinHeight(resources.getDimension(R.dimen.heroRowMinHeight).toInt())
        setContentFlagHeroAndDetailedDDR(drillDownData)
        // The first two branches use hasTitleFlag. The next needs both title and description, as
        // in "Card,  Visa"; the last one leaves only the title followed by a comma.
        val value = if (hasTitleFlag(drillDownData, true)) {
            "${drillDownData?.supportingTextA11yTitle},${drillDownData?.titleText},  ${drillDownData?.descriptionText}"
        } else if (hasTitleFlag(drillDownData, false)) {
            "${drillDownData?.titleText}, ${drillDownData?.supportingTextA11yTitle}, ${drillDownData?.descriptionText}"
        } else if (drillDownData?.titleText?.isNotEmpty() == true && drillDownData.descriptionText?.isNotEmpty() == true) {
            "${drillDownData.titleText},  ${drillDownData.descriptionText}"
        } else if (drillDownData?.titleText?.isNotEmpty() == true && drillDownData.supportingTextA11yTitle.isNotEmpty() && drillDownData.isPrepend) {
            "${drillDownData.supportingTextA11yTitle}, ${drillDownData.titleText}"
        } else if (drillDownData?.titleText?.isNotEmpty() == true && drillDownData.supportingTextA11yTitle.isNotEmpty() && drillDownData.isPrepend) {
            "${drillDownData.titleText}, ${drillDownData.supportingTextA11yTitle},"
        } else {
            "${drillDownData?.titleText},"
        }
        applyContentDescription(drillDownData, value)
        constrainTitleForDescription(
            drillDownData?.isFromCode ?: false,
            drillDownData?.descriptionText ?: "",
        )
        applyContainerPadding(
            drillDownData?.isDynamicPadding ?: false,
            resources.getDimension(R.dimen.spacing3x).toInt(),
        )
        setBackgroundView(R.drawable.bg_action_row)
        val isDynamicPadding = drillDownData?.isDynamicPadding ?: false
        val drillDownType = drillDownData?.drillDownDividerType ?: 0
        // At large scale the left icon is hidden, and only the two inset divider types are
        // applied; edge-to-edge and none leave the divider as the previous render left it.
        if (AppUtils.isLargeScale(resources, 1.5f)) {
            hideLeftIcon()
            if (isInsetDivider(drillDownType))
                setInsetDividerType(isDynamicPadding)
            else if (isEmphasisInsetDivider(drillDownType))
                setInsetEmphasisDividerType(isDynamicPadding)
        } else {
            // Without large scale, both inset types use getDividerStartMargin(isDynamicPadding,
            // false) and getDividerInset(false). With static padding that is spacing5x and
            // spacing7x.
            when {
                isInsetDivider(drillDownType) -> {
                    binding.divider.apply {
                        AppUtils.visible(this)
                        AppUtils.setLineColor(this, context.getColor(R.color.dividerSubtle))
                        setDividerInsets(
                            getDividerStartMargin(isDynamicPadding, false),
                            getDividerInset(false),
                            true,
                        )
                    }
                }

                isEmphasisInsetDivider(drillDownType) -> {
                    binding.divider.apply {
                        AppUtils.visible(this)
                        AppUtils.setLineColor(this, context.getColor(R.color.dividerEmphasis))
                        setDividerInsets(
                            getDividerStartMargin(isDynamicPadding, false),
                            getDividerInset(false),
                            true,
                        )
                    }
                }

                isEdgeToEdgeDivider(drillDownType) -> {
                    applyEdgeToEdgeDivider()
                }

                isEmphasisEdgeToEdgeDivider(drillDownType) -> {
                    applyEmphasisEdgeToEdgeDivider()
                }

                isNoneDivider(drillDownType) -> {
                    AppUtils.gone(binding.divider)
                }
            }
        }
    }

    /**
     * Loads the left icon from [leftIconPath] or from a resource; the icon is hidden on large scales.
     */
    fun setLeftIconImage(
        paddingEnd: Int,
        iconSizeDp: Int,
        leftIconPath: String?,
        leftIconResId: Int?,
        placeHolderImage: Int?,
        placeHolderImageResource: Int?,
    ) {
        // Shared fallback for a cleared or failed remote load: set the end padding and show the
        // resolved placeholder, or resource 0 when there is none.
        fun showPlaceholderIcon() {
            setLeftIconPadding(paddingEnd)
            binding.iconView.setImageResource(placeHolderImageResource ?: 0)
        }

        // An earlier load still running would put its icon over this one.
        leftIconTarget?.let { Glide.with(this).clear(it) }
        // The remote path is used only when a path exists and the scale is not large; otherwise
        // the resource id, then the placeholder, is tried.
        if (!leftIconPath.isNullOrEmpty() && !AppUtils.isLargeScale(resources, 1.5f)) {
            AppUtils.setViewVisibility(binding.iconView, View.VISIBLE)
            // Converts the requested size from dp to pixels for the Glide target. Example: 24dp at
            // density 3.0 gives 72px, and 56dp gives 168px.
            val iconWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                iconSizeDp.toFloat(),
                context.resources.displayMetrics
            ).toInt()
            val iconHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                iconSizeDp.toFloat(),
                context.resources.displayMetrics
            ).toInt()
            // The returned target is stored so that the next call can cancel this load before
            // starting its own.
            leftIconTarget = Glide.with(this)
                .asBitmap()
                .placeholder(placeHolderImageResource ?: 0)
                .error(placeHolderImageResource)
                .load(leftIconPath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<Bitmap>(iconWidth, iconHeight) {

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        setLeftIconPadding(paddingEnd)
                        binding.iconView.setImageBitmap(resource)
                    }

                    // Glide calls this when the request is cleared, for example by the clear call
                    // at the top of the next setLeftIconImage.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        showPlaceholderIcon()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        showPlaceholderIcon()
                    }

                    // Left empty, so the placeholder Glide passes at start is not drawn; the view
                    // keeps its current image until the load succeeds, fails or is cleared.
                    override fun onLoadStarted(placeholder: Drawable?) {
                    }
                })
        } else {
            // A resource id of -1 or null counts as missing, and large scale also rejects it,
            // which turns iconResId into null.
            val iconResId = (leftIconResId ?: -1).takeIf {
                it != -1 && !AppUtils.isLargeScale(resources, 1.5f)
            }
            if (iconResId != null) {
                setLeftIconPadding(paddingEnd)
                binding.iconView.setImageResource(iconResId)
            } else if (leftIconPath.isNullOrEmpty() && placeHolderImage != -1 &&
                !AppUtils.isLargeScale(resources, 1.5f)
            ) {
                setLeftIconPadding(paddingEnd)
                binding.iconView.setImageResource(placeHolderImage ?: 0)
            } else {
                hideLeftIcon()
            }
        }
    }

    /**
     * Status rows fill only the title style and do not set isFromCode, so data that arrives with
     * the flag false gets the zero trailing-icon padding at the end of setStatusDrillDownContent.
     */
    fun setStatusDrillDown(data: DrillDownData?) {
        setDynamicSpacingTrue(data)
        setOnlyTitleStyle(data)
        setStatusDrillDownContent(data)
    }

    /**
     * Showing the icon is part of setting its padding. Only the end side gets space, which
     * separates the icon from the title.
     */
    private fun setLeftIconPadding(padding: Int) {
        AppUtils.setViewVisibility(binding.iconView, View.VISIBLE)
        binding.iconView.setPadding(
            /* left = */
            resources.getDimensionPixelSize(R.dimen.zero_dp),
            /* top = */
            resources.getDimensionPixelSize(R.dimen.zero_dp),
            /* right = */
            padding,
            /* bottom = */
            resources.getDimensionPixelSize(R.dimen.zero_dp),
        )
    }

    /**
     * spacing1x on the left separates the trailing icon from the content before it.
     */
    fun setRightIconPadding() {
        binding.trailingIcon.setPadding(
            /* left = */
            resources.getDimension(R.dimen.spacing1x).toInt(),
            /* top = */
            resources.getDimensionPixelSize(R.dimen.zero_dp),
            /* right = */
            resources.getDimensionPixelSize(R.dimen.zero_dp),
            /* bottom = */
            resources.getDimensionPixelSize(R.dimen.zero_dp),
        )
    }

    /**
     * Simple rows skip the style filling of the other entry points, so a titleStyle of 0 is passed
     * to setTextAppearance as is.
     */
    fun setSimpleDrillDown(data: DrillDownData?) {
        setDynamicSpacingTrue(data)
        setSimpleDrillDownContent(data)
    }

    /**
     * Edge-to-edge dividers use no start or second inset and pass false as the third argument; the
     * emphasis version differs only in colour.
     */
    fun applyEdgeToEdgeDivider() {
        with(binding.divider) {
            AppUtils.visible(this)
            AppUtils.setLineColor(this, context.getColor(R.color.dividerSubtle))
            setDividerInsets(0, 0, false)
        }
    }

    fun applyEmphasisEdgeToEdgeDivider() {
        with(binding.divider) {
            AppUtils.visible(this)
            AppUtils.setLineColor(this, context.getColor(R.color.dividerEmphasis))
            setDividerInsets(0, 0, false)
        }
    }

    /**
     * Start margin by two flags. Dynamic padding gives spacingRowLeftRight for an inset divider
     * and spacingLeftDividerHeroRow otherwise; static padding gives spacing3x and spacing5x.
     */
    fun getDividerStartMargin(dynamicPadding: Boolean, isInsetDivider: Boolean): Int {
        return when (dynamicPadding) {
            true -> if (isInsetDivider) resources.getDimension(
                R.dimen.spacingRowLeftRight
            ) else resources.getDimension(
                R.dimen.spacingLeftDividerHeroRow
            )

            false -> if (isInsetDivider) resources.getDimension(R.dimen.spacing3x) else resources.getDimension(
                R.dimen.spacing5x
            )
        }.toInt()
    }

    /**
     * The callers pass a constant here rather than the row's padding state: applyDivider passes
     * true (spacing4x), the hero path false (spacing7x).
     */
    fun getDividerInset(dynamicPadding: Boolean): Int {
        return when (dynamicPadding) {
            true -> resources.getDimension(R.dimen.spacing4x)
            false -> resources.getDimension(R.dimen.spacing7x)
        }.toInt()
    }

    /**
     * Inset dividers in the plain form: start margin from getDividerStartMargin with the inset
     * flag set, second inset 0.
     */
    private fun setInsetDividerType(
        dynamicPadding: Boolean,
    ) {
        with(binding.divider) {
            AppUtils.visible(this)
            AppUtils.setLineColor(this, context.getColor(R.color.dividerSubtle))
            setDividerInsets(getDividerStartMargin(dynamicPadding, true), 0, true)
        }
    }

    private fun setInsetEmphasisDividerType(
        dynamicPadding: Boolean,
    ) {
        with(binding.divider) {
            AppUtils.visible(this)
            AppUtils.setLineColor(this, context.getColor(R.color.dividerEmphasis))
            setDividerInsets(getDividerStartMargin(dynamicPadding, true), 0, true)
        }
    }

    /**
     * Each check indexes DividerType.values() by ordinal, so a type outside that range throws
     * instead of returning false.
     */
    fun isNoneDivider(type: Int): Boolean {
        return DividerType.values()[type] == DividerType.None
    }

    fun isEdgeToEdgeDivider(type: Int): Boolean {
        return DividerType.values()[type] == DividerType.EdgeToEdge
    }

    fun isEmphasisEdgeToEdgeDivider(type: Int): Boolean {
        return DividerType.values()[type] == DividerType.EmphasisEdgeToEdge
    }

    fun isInsetDivider(type: Int): Boolean {
        return DividerType.values()[type] == DividerType.Inset
    }

    fun isEmphasisInsetDivider(type: Int): Boolean {
        return DividerType.values()[type] == DividerType.EmphasisInset
    }

    /**
     * Renders from the stored drillDownData, not from caller data; init calls it once with the XML
     * variant.
     */
    fun setDrillDownType(variantType: DrillDownVariant) {
        when (variantType) {
            DrillDownVariant.Simple -> setSimpleDrillDownContent(drillDownData)
            DrillDownVariant.Status -> setStatusDrillDownContent(drillDownData)
            DrillDownVariant.Hero -> setHeroDrillDownContent(drillDownData)
            DrillDownVariant.Detailed -> setDetailedDrillDownContent(drillDownData)
            DrillDownVariant.Value -> setValueDrillDownContent(drillDownData)
        }
    }

    /**
     * GONE rather than INVISIBLE, so constraints tied to a hidden view collapse to its anchor.
     */
    fun hideLozenge() {
        AppUtils.setViewVisibility(binding.lozengeView, View.GONE)
    }

    fun hideDescription() {
        AppUtils.setViewVisibility(binding.subtitleText, View.GONE)
    }

    fun hideLeftIcon() {
        AppUtils.setViewVisibility(binding.iconView, View.GONE)
    }

    /**
     * Sets the views referenced by the lozenge barrier.
     */
    private fun setLozengeReferenceId(referencedIds: IntArray) {
        binding.topBarrier.referencedIds = referencedIds
    }


    /**
     * Arguments are positional and must match DrillDownData's constructor order. The fifth
     * argument is always "" and the twelfth always false, while the rest come from the XML fields.
     */
    private fun getDrillDownInstance() {
        drillDownData = DrillDownData(
            titleTxt,
            leftIconPath,
            drillDownSubTitle,
            valueTxt,
            "",
            drillDownContentBackground,
            titleStyle,
            descriptionStyle,
            valueStyle,
            placeHolderImage,
            dynamicSpacing,
            false,
            lozengeType,
            ValueDrillDownOrientation.values()[valueVerticalIndex],
            drillDownVerticalGradient,
            copyOnLongPress,
            drillDownContentDescription,
            trailingImage,
            lozengeTxt,
            showDivider,
        )
    }

    /**
     * Renders the status variant: title plus lozenge, with no left icon or description. At large
     * scale the lozenge moves below the title and, in landscape, stretches across the available
     * width.
     */
    private fun setStatusDrillDownContent(data: DrillDownData?) {
        setTitleText(
            data?.titleStyle ?: 0,
            data?.titleText ?: "",
        )

        setLozengeText(
            dataLozengeTxt = data?.lozengeText ?: "",
            lozengeType = data?.lozengeType ?: 0,
        )

        hideLeftIcon()

        if (AppUtils.isLargeScale(resources, 1.5f)) {
            // The barrier now tracks only the trailing icon, so the lozenge's end, tied to the
            // barrier's start, stays clear of it.
            setLozengeReferenceId(intArrayOf(binding.trailingIcon.id))
            val container = binding.drillDownRowVariantContainer
            ConstraintSet().apply {
                clone(container)
                clear(binding.topBarrier.id, START)
                clear(binding.lozengeView.id, END)
                clear(binding.lozengeView.id, TOP)
                // START is connected twice. In a ConstraintSet a later connect on the same side
                // replaces the earlier one, so the icon's end is what takes effect.
                connect(binding.lozengeView.id, START, binding.titleText.id, START)
                connect(binding.lozengeView.id, END, binding.topBarrier.id, START)
                connect(binding.lozengeView.id, TOP, binding.titleText.id, BOTTOM)
                connect(binding.lozengeView.id, START, binding.iconView.id, END)
                applyTo(container)
            }
            // Below the title the lozenge gets spacingHalf above, spacing2x to the right and
            // spacing1x below.
            binding.lozengeView.setPadding(
                /* left = */
                resources.getDimensionPixelSize(R.dimen.zero_dp),
                /* top = */
                resources.getDimension(R.dimen.spacingHalf).toInt(),
                /* right = */
                resources.getDimension(R.dimen.spacing2x).toInt(),
                /* bottom = */
                resources.getDimensionPixelSize(R.dimen.spacing1x),
            )
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // A width of 0 lets the lozenge fill the space between its start and end
                // constraints.
                val lozengeParams = binding.lozengeView.layoutParams
                lozengeParams.width = 0
                lozengeParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.lozengeView.layoutParams = lozengeParams
                // makes the lozenge to fit the full content width - avoids clipping
                binding.lozengeView.lozengeText.maxWidth = Int.MAX_VALUE
            }
        } else {
            constrainTitleSimple()
        }
        hideDescription()
        setViewMinHeight(resources.getDimension(R.dimen.drillDownRowMinHeight).toInt())
        setContentFlagStatusDDR(data)
        // Example: title "Card", lozenge "Active", supportingTextA11y "expires soon", no
        // supporting title gives "Card, Active expires soon". With supportingTextA11y null it
        // falls through to "Card, Active".
        val label = when {
            hasTitleFlag(
                data,
                true
            ) && data != null && data.supportingTextA11y?.isNotEmpty() == true -> "${data.supportingTextA11yTitle},${data.titleText}, ${data.lozengeText} ${data.supportingTextA11y}"

            hasTitleFlag(
                data,
                true
            ) && data != null && data.supportingTextA11y?.isEmpty() == true -> "${data.supportingTextA11yTitle}, ${data.titleText}, ${data.lozengeText}"

            hasTitleFlag(
                data,
                false
            ) && data != null && data.supportingTextA11y?.isNotEmpty() == true -> "${data.titleText}, ${data.supportingTextA11yTitle}, ${data.lozengeText} ${data.supportingTextA11y}"

            hasTitleFlag(
                data,
                false
            ) && data != null && data.supportingTextA11y?.isEmpty() == true -> "${data.titleText}, ${data.supportingTextA11yTitle}, ${data.lozengeText}"

            data != null && data.supportingTextA11y?.isNotEmpty() == true -> "${data.titleText}, ${data.lozengeText} ${data.supportingTextA11y}"

            else -> "${data?.titleText}, ${data?.lozengeText}"
        }

        applyContentDescription(data, label)

        applyContainerPadding(
            data?.isDynamicPadding ?: false,
            resources.getDimension(R.dimen.spacing2x).toInt(),
        )
        setBackgroundView(R.drawable.bg_action_row)

        if (data?.isFromCode == false) binding.trailingIcon.setPadding(0, 0, 0, 0)

        applyDividerType(
            type = data?.drillDownDividerType ?: 0,
            dynamicPadding = data?.isDynamicPadding ?: false,
        )
    }

    /**
     * Used by value and status rows. The first matching type wins; a type matching none of the
     * five leaves the divider unchanged.
     */
    fun applyDividerType(type: Int, dynamicPadding: Boolean) {
        when {
            isNoneDivider(type) -> AppUtils.gone(binding.divider)
            isEdgeToEdgeDivider(type) -> applyEdgeToEdgeDivider()
            isEmphasisEdgeToEdgeDivider(type) -> applyEmphasisEdgeToEdgeDivider()
            isEmphasisInsetDivider(type) -> setInsetEmphasisDividerType(dynamicPadding)
            isInsetDivider(type) -> setInsetDividerType(dynamicPadding)
        }
    }

    /**
     * Used by simple and detailed rows. At large scale the left icon is hidden and only inset
     * types apply. Otherwise, when leftIconResId is -1, inset types use the plain inset. With an
     * icon resource they also pass getDividerInset(true) as the second inset, which is spacing4x.
     */
    fun applyDivider(
        leftIconResId: Int,
        isDynamicPadding: Boolean,
        drillDownType: Int,
    ) {
        if (AppUtils.isLargeScale(resources, 1.5f)) {
            hideLeftIcon()
            when {
                isInsetDivider(type = drillDownType) ->
                    setInsetDividerType(isDynamicPadding)

                isEmphasisInsetDivider(type = drillDownType) ->
                    setInsetEmphasisDividerType(isDynamicPadding)
            }
        } else {
            when {
                leftIconResId == -1 && isInsetDivider(type = drillDownType) -> {
                    setInsetDividerType(isDynamicPadding)
                }

                leftIconResId == -1 && isEmphasisInsetDivider(type = drillDownType) -> {
                    setInsetEmphasisDividerType(isDynamicPadding)
                }

                isInsetDivider(type = drillDownType) -> {
                    with(binding.divider) {
                        AppUtils.visible(this)
                        AppUtils.setLineColor(this, context.getColor(R.color.dividerSubtle))
                        setDividerInsets(
                            getDividerStartMargin(isDynamicPadding, true),
                            getDividerInset(true),
                            true,
                        )
                    }
                }

                isEmphasisInsetDivider(type = drillDownType) -> {
                    with(binding.divider) {
                        AppUtils.visible(this)
                        AppUtils.setLineColor(this, context.getColor(R.color.dividerEmphasis))
                        setDividerInsets(
                            getDividerStartMargin(isDynamicPadding, true),
                            getDividerInset(true),
                            true,
                        )
                    }
                }

                isEdgeToEdgeDivider(type = drillDownType) -> {
                    applyEdgeToEdgeDivider()
                }

                isEmphasisEdgeToEdgeDivider(type = drillDownType) -> {
                    applyEmphasisEdgeToEdgeDivider()
                }

                isNoneDivider(type = drillDownType) -> {
                    AppUtils.gone(binding.divider)
                }
            }
        }
    }
}
