/*
 * Builds a radio-button row with a label, an optional value line and a configurable divider inside
 * a LinearLayout that hosts one inflated child layout. The constructor wraps the inflated views in
 * a binding, reads seven styled attributes and passes them to showValue, which applies styling,
 * text, tint, background, listener, orientation, height, padding and divider in a fixed order. A
 * checked-change listener rebuilds the spoken description whenever the radio button toggles.
 * setDynamicPadding and setSingleSelectRowText re-run parts of that setup later, using the stored
 * dynamicPadding, dividerTypeIndex and valueOrientationIndex fields.
 */
package com.symetia.designsystem.selection.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.dalvevan.mobile.norririx.R
import app.core.Styleables
import app.accessibility.CheckableAccessibilityDelegate
import app.image.glide.applyColor
import app.image.glide.applyDevicePadding
import app.binding.RadioRowBinding
import app.image.glide.hide
import app.image.glide.isFontScaleAtLeast
import app.image.glide.show
import com.symetia.designsystem.util.DividerType

class SingleSelectRow(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Built once in init; every helper below reaches the views only through this binding.
     */
    val binding: RadioRowBinding
    private var label: String? = null
    private var valueText: String? = null
    private var labelTextAppearance: Int = 0
    private var valueTextAppearance: Int = 0
    private var dynamicPadding: Boolean = false
    /**
     * Kept after construction because setDynamicPadding recomputes the divider from it.
     */
    private var dividerTypeIndex: Int = 0
    /**
     * setConstraints reads this field, not a parameter, so it must hold the constructor value
     * before showValue runs.
     */
    private var valueOrientationIndex: Int = 0

    init {
        // Inflating with attachToRoot false and then calling addView makes the inflated layout a
        // single child of this row.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_single_select_row, this, false)
        addView(view)
        // The arguments are positional and the inflated root fills two slots; findRequiredView
        // throws NullPointerException naming any missing ID, so a layout without one of these
        // views fails at construction.
        binding = RadioRowBinding(
            view as LinearLayout,
            findRequiredView(view, R.id.divider),
            findRequiredView(view, R.id.singleSelectRowContainer),
            findRequiredView(view, R.id.singleSelectRowLabel),
            findRequiredView(view, R.id.singleSelectRowRb),
            view,
            findRequiredView(view, R.id.singleSelectRowValue),
            findRequiredView(view, R.id.ssrBarrier)
        )
        // Passing 0 for both default-style arguments means no default style attribute or resource
        // is consulted, so attributes missing from XML fall back to the defaults given in each
        // getter.
        context.theme.obtainStyledAttributes(
            attrs,
            Styleables.singleSelectRow,
            DEFAULT_STATE,
            DEFAULT_STATE
        ).apply {
            try {
                // The indices are positions in Styleables.singleSelectRow, so reordering that
                // array changes which attribute each read returns.
                label = getString(0)
                valueText = getString(1)
                labelTextAppearance =
                    getResourceId(4, R.style.TextBody)
                valueTextAppearance =
                    getResourceId(5, R.style.FinePrintSubtle)
                dynamicPadding = getBoolean(6, false)
                dividerTypeIndex = getInteger(2, DEFAULT_STATE)
                valueOrientationIndex =
                    getInteger(3, DEFAULT_STATE)
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws; showValue
                // only uses values already copied into fields.
                recycle()
            }
            // The orientation index must be 0 or 1; any other value makes values()[index] throw
            // ArrayIndexOutOfBoundsException.
            showValue(
                label,
                valueText,
                dynamicPadding,
                dividerTypeIndex,
                ValueSSROrientation.values()[valueOrientationIndex],
                labelTextAppearance,
                valueTextAppearance
            )
        }
    }

    /**
     * T is inferred from the binding constructor parameter each call fills.
     */
    private fun <T : View> findRequiredView(root: View, id: Int) =
        root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")

    private fun showValue(
        label: String?,
        value: String?,
        dynamicPadding: Boolean,
        dividerTypeIndex: Int,
        valueOrientation: ValueSSROrientation,
        labelTextAppearance: Int,
        valueTextAppearance: Int
    ) {
        with(binding) {
            // Order matters: text must be set before setViewVerticalForValueRow, which reads the
            // value text back from detailText to decide whether to stack.
            setTextAppearances(labelTextAppearance, valueTextAppearance)
            setLabelValueText(label, value)
            setButtonTintList()
            setClickableAndBackground()
            radioButton.setPadding(
                resources.getDimension(R.dimen.zero_dp).toInt(),
                resources.getDimension(R.dimen.zero_dp).toInt(),
                resources.getDimension(R.dimen.zero_dp).toInt(),
                resources.getDimension(R.dimen.zero_dp).toInt()
            )
            setupCheckedListener(label, value)
            setViewVerticalForValueRow(valueOrientation)
            setViewMinHeight(resources.getDimension(R.dimen.singleSelectRowMinHeight).toInt())
            setDynamicPaddingBasedOnDevice(dynamicPadding)
            // Paddings are chosen after the orientation constraints so they match the stacked or
            // side-by-side layout.
            setConstraints(value)
            setDividerType(dividerTypeIndex, dynamicPadding)
        }
    }

    private fun RadioRowBinding.setTextAppearances(
        labelTextAppearance: Int,
        valueTextAppearance: Int
    ) {
        titleText.setTextAppearance(labelTextAppearance)
        detailText.setTextAppearance(valueTextAppearance)
        //Line spacing
        detailText.setLineSpacing(0f, 1.16f)
        titleText.setLineSpacing(0f, 1.16f)
    }

    private fun RadioRowBinding.setLabelValueText(label: String?, value: String?) {
        titleText.text = label
        detailText.text = value
    }

    private fun RadioRowBinding.setButtonTintList() {
        radioButton.buttonTintList =
            ContextCompat.getColorStateList(context, R.color.single_select_row_button_color)
    }

    private fun RadioRowBinding.setClickableAndBackground() {
        rootLayout.isClickable = true
        rootLayout.background = ContextCompat.getDrawable(
            rootLayout.context,
            R.drawable.bg_action_row
        )
    }

    private fun RadioRowBinding.setConstraints(value: String?) {

        // Four cases: value with Flexible and large font, value with Flexible and normal font,
        // value with Vertical, and no value.
        if (!value.isNullOrEmpty()) {
            // Index 0 is Flexible, matching the ValueSSROrientation ordinal.
            if (valueOrientationIndex == 0) { // Flexible
                // At font scale 1.5 or above the row is stacked, so the title keeps only top
                // spacing and the value gets a half-step gap above it plus bottom spacing.
                if (isFontScaleAtLeast(resources, 1.5f)) {
                    titleText.setPadding(
                        resources.getDimension(R.dimen.zero_dp).toInt(),
                        resources.getDimension(R.dimen.spacing2x).toInt(),
                        resources.getDimension(R.dimen.zero_dp).toInt(),
                        resources.getDimension(R.dimen.zero_dp).toInt()
                    )
                    detailText.setPadding(
                        resources.getDimension(R.dimen.zero_dp).toInt(),
                        resources.getDimension(R.dimen.spacingHalf).toInt(),
                        resources.getDimension(R.dimen.zero_dp).toInt(),
                        resources.getDimension(R.dimen.spacing2x).toInt()
                    )
                } else {
                    // Side by side: both texts get equal top and bottom spacing so they align on
                    // one line.
                    titleText.setPadding(
                        resources.getDimension(R.dimen.zero_dp).toInt(),
                        resources.getDimension(R.dimen.spacing2x).toInt(),
                        resources.getDimension(R.dimen.zero_dp).toInt(),
                        resources.getDimension(R.dimen.spacing2x).toInt()
                    )
                    detailText.setPadding(
                        resources.getDimension(R.dimen.zero_dp).toInt(),
                        resources.getDimension(R.dimen.spacing2x).toInt(),
                        resources.getDimension(R.dimen.zero_dp).toInt(),
                        resources.getDimension(R.dimen.spacing2x).toInt()
                    )
                }
            } else {
                // Vertical: the gap between the title and the value is spacingHalf, from the
                // title's bottom padding, since the value has no top padding.
                titleText.setPadding(
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                    resources.getDimension(R.dimen.spacing2x).toInt(),
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                    resources.getDimension(R.dimen.spacingHalf).toInt()
                )
                detailText.setPadding(
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                    resources.getDimension(R.dimen.zero_dp).toInt(),
                    resources.getDimension(R.dimen.spacing2x).toInt()
                )
            }

        } else {
            // Without a value the title carries all vertical spacing and the value view adds no
            // padding height.
            titleText.setPadding(
                resources.getDimension(R.dimen.zero_dp).toInt(),
                resources.getDimension(R.dimen.spacing2x).toInt(),
                resources.getDimension(R.dimen.zero_dp).toInt(),
                resources.getDimension(R.dimen.spacing2x).toInt()
            )
            detailText.setPadding(
                resources.getDimension(R.dimen.zero_dp).toInt(),
                resources.getDimension(R.dimen.zero_dp).toInt(),
                resources.getDimension(R.dimen.zero_dp).toInt(),
                resources.getDimension(R.dimen.zero_dp).toInt()
            )
        }
    }

    private fun RadioRowBinding.setDividerType(dividerTypeIndex: Int, dynamicPadding: Boolean) {
        // The index must be a valid DividerType ordinal or the lookup throws; index, entry and
        // ordinal are the same number, and ordinals above 4 match no branch, leaving the divider
        // untouched.
        val dividerType = DividerType.values()[dividerTypeIndex]
        // 0 hides; 1 and 2 are subtle, 3 and 4 emphasis; odd cases are inset at the start, even
        // cases run full width.
        when (dividerType.ordinal) {
            0 -> {
                divider.hide()
            }

            1 -> {
                divider.show()
                divider.applyColor(divider.context.getColor(R.color.dividerSubtle))
                // The start inset follows the padding mode: spacingRowLeftRight with dynamic
                // padding, spacing3x otherwise.
                val value = if (dynamicPadding) {
                    divider.context.resources.getDimension(R.dimen.spacingRowLeftRight).toInt()
                } else {
                    divider.context.resources.getDimension(R.dimen.spacing3x).toInt()
                }
                divider.setDividerInsets(value, 0, true)
            }
            2 -> {
                divider.show()
                divider.applyColor(divider.context.getColor(R.color.dividerSubtle))
                divider.setDividerInsets(0, 0, true)
            }
            3 -> {
                divider.show()
                divider.applyColor(divider.context.getColor(R.color.dividerEmphasis))
                val value = if (dynamicPadding) {
                    divider.context.resources.getDimension(R.dimen.spacingRowLeftRight).toInt()
                } else {
                    divider.context.resources.getDimension(R.dimen.spacing3x).toInt()
                }
                divider.setDividerInsets(value, 0, true)
            }
            4 -> {
                divider.show()
                divider.applyColor(divider.context.getColor(R.color.dividerEmphasis))
                divider.setDividerInsets(0, 0, true)
            }

        }
    }

    private fun setDynamicPaddingBasedOnDevice(dynamicPadding: Boolean) {
        // Zero is passed as the base padding for applyDevicePadding.
        val padding = resources.getDimension(R.dimen.zero_dp).toInt()
        with(binding.contentLayout) {
            applyDevicePadding(this, dynamicPadding, padding)
        }
    }

    private fun setSSRReferenceId(referencedIds: IntArray) {
        binding.bottomBarrier.referencedIds = referencedIds
    }

    private fun setViewMinHeight(height: Int) {
        with(binding.contentLayout) {
            minimumHeight = height
        }
    }

    private fun setViewVerticalForValueRow(valueOrientation: ValueSSROrientation) {
        // Stacking needs Vertical orientation or a font scale of at least 1.5, plus non-empty
        // value text; Flexible at scale 1.3 stays side by side.
        val checkIfDeviceSupportMultiInLabels = (valueOrientation == ValueSSROrientation.Vertical) || isFontScaleAtLeast(resources, 1.5f)
        if (checkIfDeviceSupportMultiInLabels && (singleSelectRowValueText.isNotEmpty())) {
            with(binding) {
                val container = binding.contentLayout
                val constraintSet = ConstraintSet()

                with(constraintSet) {
                    clone(container)
                    // All four constraints are cleared first; the bottom is not reconnected, so
                    // the value hangs below the title.
                    clear(detailText.id, ConstraintSet.START)
                    clear(detailText.id, ConstraintSet.END)
                    clear(detailText.id, ConstraintSet.TOP)
                    clear(detailText.id, ConstraintSet.BOTTOM)
                    connect(
                        detailText.id,
                        ConstraintSet.START,
                        titleText.id,
                        ConstraintSet.START
                    )
                    connect(
                        detailText.id,
                        ConstraintSet.END,
                        bottomBarrier.id,
                        ConstraintSet.START
                    )
                    connect(
                        detailText.id,
                        ConstraintSet.TOP,
                        titleText.id,
                        ConstraintSet.BOTTOM
                    )
                    applyTo(container)
                }
                container.setConstraintSet(null)
                // requestLayout makes the new constraints take effect without waiting for another
                // layout pass.
                container.requestLayout()
                // The barrier now references only the radio button, so the value's end, tied to
                // the barrier start, stops before the button.
                setSSRReferenceId(intArrayOf(radioButton.id))
                val value = binding.contentLayout
                val verticalChain = ConstraintSet()
                with(verticalChain) {
                    clone(value)
                    // A bias of 0 pins the title to the top of its vertical span once the value
                    // sits below it.
                    setVerticalBias(titleText.id, 0f)
                    applyTo(value)
                }
                value.setConstraintSet(null)
                value.requestLayout()
            }
        }
    }

    fun getCheckedDescription(checked: Boolean): String {
        return context.getString(
            if (checked) {
                R.string.ticked
            } else {
                R.string.not_ticked
            }
        )
    }

    fun updateAccessibilityDescription(isChecked: Boolean, labelText: String?, valueText: String?) {
        // With label "Email" and value "Daily" the result is the state text followed by ", Email,
        // Daily"; a null label is concatenated as the text "null".
        val description = if (!valueText.isNullOrEmpty()) {
            getCheckedDescription(isChecked) + ", " + labelText + ", " + valueText
        } else {
            getCheckedDescription(isChecked) + ", " + labelText
        }
        // Each call installs a new delegate, replacing the previous one; the ampersand resource
        // text is swapped for the "and" resource text before it is spoken.
        ViewCompat.setAccessibilityDelegate(binding.root, CheckableAccessibilityDelegate(false, description.replace(context.resources.getString(R.string.ampersand), context.resources.getString(R.string.and))))
    }

    /**
     * Label and value are captured when the listener is created, so they go stale after text
     * changes unless setupCheckedListener is called again.
     */
    class SingleSelectRowCheckedListener(private val binding: RadioRowBinding, private val row: SingleSelectRow, private val labelText: String?, private val valueText: String?) :
        CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            with(binding) {
                // Read from the button, whose state has already changed when this callback runs.
                root.contentDescription =
                    row.getCheckedDescription(radioButton.isChecked)
            }
            row.updateAccessibilityDescription(isChecked, labelText, valueText)
        }
    }

    fun setupCheckedListener(label: String?, valueText: String?) {
        with(binding) {
            // A CompoundButton holds one checked-change listener, so this replaces any earlier
            // one, including one set by callers.
            radioButton.setOnCheckedChangeListener(
                SingleSelectRowCheckedListener(this, this@SingleSelectRow, label, valueText)
            )

            // Syncing right away gives the row a description before the first toggle.
            updateAccessibilityDescription(radioButton.isChecked, label, valueText)
        }
    }

    /**
     * Exposed for callers; setting a checked-change listener on it removes the accessibility
     * listener installed above.
     */
    val radioButton: AppCompatRadioButton
        get() = binding.radioButton

    val radioButtonContainer: LinearLayout
        get() = binding.rootLayout

    /**
     * TextView stores null text as empty, so a null label reads back as "".
     */
    val singleSelectRowLabelText: String
        get() = binding.titleText.text.toString()

    val singleSelectRowValueText: String
        get() = binding.detailText.text.toString()

    /**
     * The stored flag can only become true here; passing false leaves it unchanged but still
     * applies unpadded device padding. Divider insets are recomputed to match.
     */
    fun setDynamicPadding(dynamicPadding: Boolean) {
        if (dynamicPadding) {
            this.dynamicPadding = dynamicPadding
        }

        with(binding) {
            // All four sides are reset to zero before device padding is applied again.
            contentLayout.setPadding(
                resources.getDimension(R.dimen.zero_dp).toInt(), resources.getDimension(R.dimen.zero_dp).toInt(),
                resources.getDimension(R.dimen.zero_dp).toInt(), resources.getDimension(R.dimen.zero_dp).toInt()
            )
        }
        setDynamicPaddingBasedOnDevice(dynamicPadding)
        // Uses the argument, not the stored flag: passing false insets the divider by spacing3x
        // even if the field is true.
        binding.setDividerType(dividerTypeIndex, dynamicPadding)
    }

    fun setSingleSelectRowText(ssrText: String) {
        with(binding) {
            // Only the title changes; paddings and constraints chosen at construction are not
            // recomputed.
            titleText.text = ssrText
        }
        // The value text currently shown is passed, so the spoken description keeps it, and this
        // replaces the earlier listener.
        setupCheckedListener(ssrText, singleSelectRowValueText)
    }

    companion object {
        /**
         * Serves as both default-style arguments and the default divider and orientation index,
         * which select the hidden divider and Flexible.
         */
        private const val DEFAULT_STATE = 0
    }

    /**
     * The ordinal order is the XML integer mapping read through values()[index]: 0 is Flexible, 1
     * is Vertical, so reordering changes existing layouts.
     */
    enum class ValueSSROrientation {
        Flexible,
        Vertical,
    }

}
