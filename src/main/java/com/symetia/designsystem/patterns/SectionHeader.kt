/*
 * Builds a section header view that inflates a layout, wraps its children in a FlexRowBinding and
 * shows a title, an optional description and an optional action button. The constructor reads
 * styled attributes into fields, then applies the surface colour, the title content, the click
 * listeners, the content descriptions and the divider, in that order, all through the binding.
 * setTitleContent picks one of four layouts from which of its title, description and label are
 * non-empty, then applies a text style and a horizontal padding that depend on the dynamicPadding
 * field. Both action buttons send clicks to the one onButtonClickListener, which is read at click
 * time.
 */
package com.symetia.designsystem.patterns

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.FlexRowBinding
import app.core.AppUtils
import app.core.Styleables
import com.dalvevan.mobile.norririx.R
import com.google.android.flexbox.FlexboxLayout
import com.symetia.designsystem.buttons.ActionButton
import com.symetia.designsystem.views.LeftIconDivider

class SectionHeader constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Shared by both action buttons and looked up on each click, so it can be assigned or replaced
     * after construction.
     */
    var onButtonClickListener: (() -> Unit)? = null
    /**
     * Assigned once in init; every setter reads views through it, so none of them may run before
     * it is set.
     */
    val binding: FlexRowBinding
    var title: String? = null
    private var titleDescription: String? = null
    /**
     * Ordinal into SectionTitleStyles: 0 selects L1 and 1 selects L2.
     */
    private var titleStyle = 1
    /**
     * Read by setTitleContent to choose the flexbox's horizontal padding, so it must be set before
     * that method runs.
     */
    private var dynamicPadding = false
    /**
     * Ordinal into SurfaceContainerType, passed to setSurfaceType.
     */
    private var surfaceType: Int = 0
    /**
     * Ordinal into SectionHeaderDividerType, converted during init.
     */
    private var dividerType: Int = 0
    var actionLabel: String? = null

    /**
     * The ints passed to setTitleContent and read from attributes map to these by ordinal, so
     * reordering the entries changes what stored values mean.
     */
    enum class SectionTitleStyles {
        L1,
        L2
    }

    enum class SectionHeaderDividerType {
        None,
        EdgeToEdge,
        EmphasisEdgeToEdge
    }

    /**
     * Ordinal 0 gives a white background and 1 a grey one, applied to both flexboxes.
     */
    enum class SurfaceContainerType {
        WHITE,
        GREY
    }

    init {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.layout_section_header, this, false)
        addView(v)

        // Looks up a required child of the inflated layout, failing with the id's resource name
        fun <T : View> requireView(id: Int): T =
            v.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        val divider: LeftIconDivider = requireView(R.id.divider)
        val sectionTitleAction: ActionButton = requireView(R.id.section_title_action)
        val sectionTitleActionBase: ActionButton = requireView(R.id.section_title_action_base)
        val sectionTitleDescription: TextView = requireView(R.id.section_title_description)
        val sectionTitleFlexbox: FlexboxLayout = requireView(R.id.section_title_flexbox)
        val sectionTitleFlexboxBase: FlexboxLayout = requireView(R.id.section_title_flexbox_base)
        val sectionTitleHeading: TextView = requireView(R.id.section_title_heading)
        binding = FlexRowBinding(
            v as LinearLayout,
            divider,
            sectionTitleAction,
            sectionTitleActionBase,
            sectionTitleDescription,
            sectionTitleFlexbox,
            sectionTitleFlexboxBase,
            sectionTitleHeading
        )
        titleStyle = 1

        // The indices read below are positions in the Styleables.sectionHeader array, not
        // attribute ids.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, Styleables.sectionHeader, 0, 0
        )
        // This is read before setTitleContent is called below, because that call picks its padding
        // from dynamicPadding.
        dynamicPadding = typedArray.getBoolean(6, false)
        title = typedArray.getString(7)
        titleDescription = typedArray.getString(4)
        actionLabel = typedArray.getString(0)
        typedArray.getInteger(3, 0)
        titleStyle = typedArray.getInteger(2, 1)
        titleStyle = typedArray.getInteger(2, 1)
        surfaceType = typedArray.getInteger(5, 0)
        dividerType = typedArray.getInteger(1, 0)
        // Comes after every read, since the TypedArray must not be used once it is recycled.
        typedArray.recycle()

        // At this point the fields hold attribute values or their defaults, so the header's first
        // state comes from XML.
        setSurfaceType(surfaceType)
        setTitleContent(title, titleDescription, actionLabel, titleStyle)
        // Index 0 marks the main action button and index 1 the base button; both end up calling
        // the same listener.
        binding.sectionTitleAction.setOnClickListener(SectionHeaderClickListener(0, this@SectionHeader))
        binding.sectionTitleActionBase.setOnClickListener(SectionHeaderClickListener(1, this@SectionHeader));
        // Builds the descriptions from the title and actionLabel fields, not from the text shown
        // on screen.
        updateContentDescriptions()
        setDividerTypeSectionHeader(SectionHeaderDividerType.values()[dividerType])
    }

    /**
     * The owner is typed as Any and cast back to SectionHeader on each click, so it must be a
     * SectionHeader.
     */
    class SectionHeaderClickListener(private val index: Int, private val owner: Any) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            when (index) {
                0 -> {
                    val listener = (owner as SectionHeader).onButtonClickListener
                    listener?.invoke()
                }

                1 -> {
                    val listener = (owner as SectionHeader).onButtonClickListener
                    listener?.invoke()
                }

                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Setting the default style for the Section title header
     */
    private fun setupDefault(title: String?) {
        // The compact layout: every view except the title is hidden, and the title gets only a
        // bottom padding of spacing2x.
        val actionButtonBase = binding.sectionTitleActionBase
        AppUtils.setVisibility(actionButtonBase, View.GONE)
        val flexboxLayoutBase = binding.sectionTitleFlexboxBase
        AppUtils.setVisibility(flexboxLayoutBase, View.GONE)
        val descriptionView = binding.sectionTitleDescription
        AppUtils.setVisibility(descriptionView, View.GONE)
        val actionButton = binding.sectionTitleAction
        AppUtils.setVisibility(actionButton, View.GONE)

        val titleView = binding.sectionTitleHeading
        AppUtils.setVisibility(titleView, View.VISIBLE)
        titleView.text = title
        titleView.setPadding(
            titleView.resources.getDimensionPixelSize(R.dimen.zero_dp),
            titleView.resources.getDimensionPixelSize(R.dimen.zero_dp),
            titleView.resources.getDimensionPixelSize(R.dimen.zero_dp),
            titleView.resources.getDimensionPixelSize(R.dimen.spacing2x)
        )
    }

    /**
     * Converts the int by ordinal and gives both flexboxes the same background. For example, 1
     * resolves to GREY and sets materialBaseGrey on each.
     */
    fun setSurfaceType(headerSurfaceType: Int) {
        when (SurfaceContainerType.values()[headerSurfaceType]) {
            SurfaceContainerType.WHITE -> {
                binding.sectionTitleFlexbox.setBackgroundResource(R.color.materialBase)
                binding.sectionTitleFlexboxBase.setBackgroundResource(R.color.materialBase)
            }

            SurfaceContainerType.GREY -> {
                binding.sectionTitleFlexbox.setBackgroundResource(R.color.materialBaseGrey)
                binding.sectionTitleFlexboxBase.setBackgroundResource(R.color.materialBaseGrey)
            }
        }
    }

    /**
     * Only the parameters drive the layout; the title and actionLabel fields stay unchanged, so
     * content descriptions keep the old values until the fields are updated and
     * updateContentDescriptions is called.
     */
    fun setTitleContent(
        title: String?,
        descriptionText: String?,
        actionButtonLabel: String?,
        sectionTitleStyle: Int
    ) {
        // At most one flag can be true. For example, title "Offers", no description and label "See
        // all" gives standard. An empty or null title makes all four false, so only the text
        // styles and padding below are applied.
        val adaptive = !title.isNullOrEmpty() && !descriptionText.isNullOrEmpty() && !actionButtonLabel.isNullOrEmpty()
        val compact = !title.isNullOrEmpty() && descriptionText.isNullOrEmpty() && actionButtonLabel.isNullOrEmpty()
        val standard = !title.isNullOrEmpty() && descriptionText.isNullOrEmpty() && !actionButtonLabel.isNullOrEmpty()
        val large = !title.isNullOrEmpty() && !descriptionText.isNullOrEmpty() && actionButtonLabel.isNullOrEmpty()

        if (standard) {

            val descriptionView = binding.sectionTitleDescription
            AppUtils.setVisibility(descriptionView, View.GONE)
            val titleView = binding.sectionTitleHeading
            AppUtils.setVisibility(titleView, View.VISIBLE)
            titleView.text = title

            val actionButton = binding.sectionTitleAction
            AppUtils.setVisibility(actionButton, View.VISIBLE)
            actionButton.text = actionButtonLabel

            val actionButtonBase = binding.sectionTitleActionBase
            AppUtils.setVisibility(actionButtonBase, View.VISIBLE)
            actionButtonBase.text = actionButtonLabel

            val flexboxLayoutBase = binding.sectionTitleFlexboxBase
            // Standard shows both buttons with the same label. It sets the flex direction that the
            // large branch also changes, because compact and adaptive leave it as it was.
            flexboxLayoutBase.flexDirection = 0
            flexboxLayoutBase.alignItems = 3
            flexboxLayoutBase.alignContent = 0
            flexboxLayoutBase.flexWrap = 1
            flexboxLayoutBase.justifyContent = 3

            val flexboxLayout = binding.sectionTitleFlexbox
            flexboxLayout.flexDirection = 0

        } else if (compact) {
            setupDefault(title)
        } else if (adaptive) {
            // In adaptive only the base button is hidden. The title and description get new text,
            // but their visibility is left as earlier calls set it.
            val actionButtonBase = binding.sectionTitleActionBase
            AppUtils.setVisibility(actionButtonBase, View.GONE)
            val flexboxLayoutBase = binding.sectionTitleFlexboxBase
            AppUtils.setVisibility(flexboxLayoutBase, View.VISIBLE)
            flexboxLayoutBase.setPadding(
                flexboxLayoutBase.resources.getDimensionPixelSize(R.dimen.zero_dp),
                flexboxLayoutBase.resources.getDimensionPixelSize(R.dimen.zero_dp),
                flexboxLayoutBase.resources.getDimensionPixelSize(R.dimen.zero_dp),
                flexboxLayoutBase.resources.getDimensionPixelSize(R.dimen.spacingHalf)
            )
            val actionButton = binding.sectionTitleAction
            AppUtils.setVisibility(actionButton, View.VISIBLE)
            actionButton.text = actionButtonLabel
            actionButton.setPadding(
                actionButton.resources.getDimensionPixelSize(R.dimen.zero_dp),
                actionButton.resources.getDimensionPixelSize(R.dimen.spacing2x),
                actionButton.resources.getDimensionPixelSize(R.dimen.zero_dp),
                actionButton.resources.getDimensionPixelSize(R.dimen.spacing2x)
            )
            val titleView = binding.sectionTitleHeading
            titleView.text = title
            val descriptionView = binding.sectionTitleDescription
            descriptionView.text = descriptionText
            descriptionView.setPadding(
                descriptionView.resources.getDimensionPixelSize(R.dimen.zero_dp),
                descriptionView.resources.getDimensionPixelSize(R.dimen.zero_dp),
                descriptionView.resources.getDimensionPixelSize(R.dimen.zero_dp),
                descriptionView.resources.getDimensionPixelSize(R.dimen.zero_dp)
            )
        } else if (large) {
            // Large hides both buttons and shows the description below the title, with a spacing3x
            // gap under the description.
            val actionButtonBase = binding.sectionTitleActionBase
            AppUtils.setVisibility(actionButtonBase, View.GONE)
            val actionButton = binding.sectionTitleAction
            AppUtils.setVisibility(actionButton, View.GONE)
            val flexboxLayoutBase = binding.sectionTitleFlexboxBase
            AppUtils.setVisibility(flexboxLayoutBase, View.VISIBLE)
            val descriptionView = binding.sectionTitleDescription
            AppUtils.setVisibility(descriptionView, View.VISIBLE)
            descriptionView.text = descriptionText
            descriptionView.setPadding(
                descriptionView.resources.getDimensionPixelSize(R.dimen.zero_dp),
                descriptionView.resources.getDimensionPixelSize(R.dimen.zero_dp),
                descriptionView.resources.getDimensionPixelSize(R.dimen.zero_dp),
                descriptionView.resources.getDimensionPixelSize(R.dimen.spacing3x)
            )
            val titleView = binding.sectionTitleHeading
            AppUtils.setVisibility(titleView, View.VISIBLE)
            titleView.text = title
            titleView.setPadding(
                titleView.resources.getDimensionPixelSize(R.dimen.zero_dp),
                titleView.resources.getDimensionPixelSize(R.dimen.zero_dp),
                titleView.resources.getDimensionPixelSize(R.dimen.zero_dp),
                titleView.resources.getDimensionPixelSize(R.dimen.zero_dp)
            )

            val flexboxLayout = binding.sectionTitleFlexbox
            flexboxLayout.flexDirection = 2
        }

        val titleView = binding.sectionTitleHeading
        // For example, a sectionTitleStyle of 0 gives HeadingB and 1 gives HeadingC. This runs
        // after whichever branch ran, so the title style applies in every mode.
        val style: Int = when (SectionTitleStyles.values()[sectionTitleStyle]) {
            SectionTitleStyles.L1 -> {
                R.style.HeadingB
            }

            SectionTitleStyles.L2 -> {
                R.style.HeadingC
            }
        }

        titleView.setTextAppearance(style)
        binding.sectionTitleDescription.setTextAppearance(R.style.TextBody)

        // The horizontal padding is the same on the left and right. Top and bottom use zero_dp.
        val horizontalPadding = if (dynamicPadding) {
            this.resources.getDimension(R.dimen.spacingRowLeftRight)
        } else {
            this.resources.getDimension(R.dimen.spacing3x)
        }
        binding.sectionTitleFlexbox.setPadding(
            horizontalPadding.toInt(),
            this.resources.getDimension(R.dimen.zero_dp).toInt(),
            horizontalPadding.toInt(),
            this.resources.getDimension(R.dimen.zero_dp).toInt()
        )
    }

    /**
     * Exposes the main action button so callers can change it directly. The getter reads the
     * binding each time.
     */
    val actionButtonTypeOne: ActionButton
        get() = binding.sectionTitleAction

    /**
     * Exposes the base action button, the second view shown only in the standard layout.
     */
    val actionButtonTypeTwo: ActionButton
        get() = binding.sectionTitleActionBase


    /**
     * Returns section header text value
     */
    val sectionHeaderTitle: String
        get() = binding.sectionTitleHeading.text.toString()

    /**
     * Returns section header description text value
     */
    val sectionHeaderTitleDescription: String
        get() = binding.sectionTitleDescription.text.toString()

    /**
     * Both edge-to-edge types show the divider with the same insets and differ only in colour.
     * None hides it.
     */
    fun setDividerTypeSectionHeader(dividerType: SectionHeaderDividerType) {
        when (dividerType) {
            SectionHeaderDividerType.None -> {
                AppUtils.hide(binding.divider)
            }

            SectionHeaderDividerType.EdgeToEdge -> {
                AppUtils.show(binding.divider)
                AppUtils.setColor(
                    binding.divider, binding.divider.context.getColor(
                        R.color.dividerSubtle
                    )
                )
                binding.divider.setDividerInsets(0, 0, false)
            }

            SectionHeaderDividerType.EmphasisEdgeToEdge -> {
                AppUtils.show(binding.divider)
                AppUtils.setColor(
                    binding.divider, binding.divider.context.getColor(
                        R.color.dividerEmphasis
                    )
                )

                binding.divider.setDividerInsets(0, 0, false)
            }
        }
    }

    /**
     * For example, actionLabel "See all" and title "Offers" give "See all Offers" on both buttons.
     */
    fun updateContentDescriptions() {
        binding.sectionTitleAction.contentDescription = actionLabel + " " + title
        binding.sectionTitleActionBase.contentDescription = actionLabel + " " + title
    }

    /**
     * A true argument is also stored in the field that setTitleContent reads, while a false one
     * leaves the field as it was. The argument itself is passed to applyDynamicPadding.
     */
    fun setDynamicPadding(dynamicPaddingBool: Boolean) {
        var dynamicPadding = dynamicPaddingBool
        if (dynamicPadding) {
            this.dynamicPadding = dynamicPadding
        }
        // On a large screen the padding is spacing2x, otherwise zero_dp.
        val isLargeScreen = AppUtils.isLargeScreen(context)
        val horizontalPadding = if (isLargeScreen) {
            this.resources.getDimension(R.dimen.spacing2x)
        } else {
            this.resources.getDimension(R.dimen.zero_dp)
        }

        AppUtils.applyDynamicPadding(
            binding.sectionTitleFlexbox,
            dynamicPadding,
            horizontalPadding.toInt()
        )
    }
}
