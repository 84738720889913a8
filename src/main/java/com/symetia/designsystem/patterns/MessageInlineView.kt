/*
 * Renders an inline message card inside a CardView: a colored strip, an icon, a title, a
 * description and a compact action button. Construction inflates the layout, reads XML attributes
 * into the attr fields, gets a MessageSectionData from a lazily created state provider and passes
 * it to setContentForMessage. That method normalizes the strip type and sets text, visibility,
 * constraints and margins according to which strings are non-empty. It then lets
 * setStripColorAndBgContainer pick the colors, icon and accessibility text. Interactive messages
 * get elevation and click listeners that route through ClickListener to onButtonClickListener.
 */
package com.symetia.designsystem.patterns

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import app.core.AppUtils
import app.core.Styleables
import app.ui.components.MessageSectionData
import app.binding.ActionCardBinding
import app.drilldown.MessageInlineClickListener
import app.drilldown.MessageInlineStateProvider

import com.dalvevan.mobile.norririx.R
import com.symetia.designsystem.buttons.ActionButton

import java.util.Locale

class MessageInlineView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : CardView(context, attributeSet) {
    /**
     * Assigned once in init from the inflated root; every accessor and setter below reaches the
     * child views through it.
     */
    val binding: ActionCardBinding
    var attrTitle: String = ""
    var attrDescription: String = ""
    var attrAction: String = ""
    var attrStripTypeString: String = ""
    var attrType: Int = 0
    var attrTitleStyle: Int = 0
    var attrDescriptionStyle: Int = 0
    var attrRoundedCorner: Boolean = false
    var attrInteractive: Boolean = false
    var attrMessageSection: Boolean = false
    var attrIcon: Int = 0
    var attrBackground: Int = 0
    var attrIconTint: Int = 0
    var attrStrip: Int = 0
    var attrElevationOnly: Boolean = false
    /**
     * Invoked by ClickListener for both container and button clicks once interactive listeners are
     * installed; while null, those clicks do nothing.
     */
    var onButtonClickListener: (() -> Unit)? = null

    init {
        // Inflating with attachToRoot false returns the layout's own root, which is added by hand
        // and then bound, so binding.root is that view and not this card.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_message_inline, this, false)
        addView(view)
        binding = ActionCardBinding.bind(view)
        // Both default style arguments are 0, so values come only from the XML attributes and the
        // theme.
        val myStyles = context.theme.obtainStyledAttributes(
            attributeSet, Styleables.messageInlineAttrs, 0, 0
        )
        // The finally block recycles the TypedArray even when reading attributes or building
        // content throws.
        try {
            readAttributes(myStyles)
            // Runs after readAttributes, so the attr fields are already filled when the provider
            // receives this view; the lazy is created and read at once.
            val messageSectionData = AppUtils.createLazy(MessageInlineStateProvider(this)).value
            setContentForMessage(messageSectionData)
        } finally {
            myStyles.recycle()
        }
        // setContentForMessage has already done this with the data's isInteractive flag; with
        // attrInteractive true the listeners are replaced by equivalent ones, with false nothing
        // changes because the method never removes listeners.
        setMessageSectionClickable(attrInteractive)
    }

    /**
     * Order matters: MessageSectionData.stripType holds an ordinal that
     * setStripColorAndBgContainer maps back through values(), so 0 means STRIP_ERROR and 5 means
     * STRIP_CUSTOM; inserting or reordering entries changes what every stored value means.
     */
    enum class StripType {
        STRIP_ERROR, STRIP_WARNING, STRIP_INFO, STRIP_ATTENTION, STRIP_POSITIVE, STRIP_CUSTOM
    }

    /**
     * These getters read through binding on each call, so callers get the bound child views.
     */
    val messageInlineActionButton: ActionButton
        get() = binding.compactButton

    val messageSectionContainer: ConstraintLayout
        get() = binding.messageContainer

    val titleText: TextView
        get() = binding.txtTitle

    val messageText: TextView
        get() = binding.txtDescription

    /**
     * A null drawable clears the icon.
     */
    private fun setIconBasedOnStripType(icon: Drawable?) {
        binding.iconViewType.setImageDrawable(icon)
    }

    /**
     * Used when title, description and button all show. The description's horizontal bias is set
     * to 0 so it sits at the start of its horizontal constraints; every margin is getDimension
     * pixels truncated by toInt, e.g. 12.75f becomes 12.
     */
    private fun setMarginForAllCondition(iconMarginEnd: Int) {
        val layout = binding.messageContainer
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.setHorizontalBias(
            binding.txtDescription.id,
            0f
        )
        constraintSet.applyTo(layout)
        // iconMarginEnd is the density-dependent margin chosen in setContentForMessage and is the
        // only value here not read from a dimension resource.
        AppUtils.setMargins(
            binding.iconViewType,
            resources.getDimension(R.dimen.spacing2x)
                .toInt(),
            resources.getDimension(R.dimen.spacing1x)
                .toInt(),
            iconMarginEnd,
            resources.getDimension(R.dimen.spacing2x)
                .toInt()
        )
        AppUtils.setMargins(
            binding.txtTitle,
            resources.getDimension(R.dimen.spacing1x)
                .toInt(),
            resources.getDimension(R.dimen.spacing3x)
                .toInt(),
            resources.getDimension(R.dimen.spacing2x)
                .toInt(),
            resources.getDimension(R.dimen.spacing2x)
                .toInt()
        )
        // Compared with setMarginForTitleAndDescription, the description's last value is zero_dp
        // instead of spacing2x, and the button receives margins as well.
        AppUtils.setMargins(
            binding.txtDescription,
            resources.getDimension(R.dimen.zero_dp)
                .toInt(),
            resources.getDimension(R.dimen.spacing3x)
                .toInt(),
            resources.getDimension(R.dimen.spacingHalf)
                .toInt(),
            resources.getDimension(R.dimen.zero_dp)
                .toInt()
        )
        AppUtils.setMargins(
            binding.compactButton,
            resources.getDimension(R.dimen.zero_dp)
                .toInt(),
            resources.getDimension(R.dimen.spacing3x)
                .toInt(),
            resources.getDimension(R.dimen.spacing1x)
                .toInt(),
            resources.getDimension(R.dimen.spacing2x)
                .toInt()
        )
    }

    /**
     * Used when only the description shows; it takes the four values the title gets elsewhere,
     * since the title is INVISIBLE and the description is re-anchored in its place. Unlike the
     * all-content case, the icon's second value is zero_dp.
     */
    private fun setMarginForDescriptionOnly(iconMarginEnd: Int) {
        AppUtils.setMargins(
            binding.iconViewType,
            resources.getDimension(R.dimen.spacing2x)
                .toInt(),
            resources.getDimension(R.dimen.zero_dp)
                .toInt(),
            iconMarginEnd,
            resources.getDimension(R.dimen.spacing2x)
                .toInt()
        )
        AppUtils.setMargins(
            binding.txtDescription,
            resources.getDimension(R.dimen.spacing1x)
                .toInt(),
            resources.getDimension(R.dimen.spacing3x)
                .toInt(),
            resources.getDimension(R.dimen.spacing2x)
                .toInt(),
            resources.getDimension(R.dimen.spacing2x)
                .toInt()
        )
    }

    /**
     * Used for title and description without action text; the button's margins and the
     * description's horizontal bias are left untouched.
     */
    private fun setMarginForTitleAndDescription(iconMarginEnd: Int) {
        AppUtils.setMargins(
            binding.iconViewType,
            resources.getDimension(R.dimen.spacing2x)
                .toInt(),
            resources.getDimension(R.dimen.zero_dp)
                .toInt(),
            iconMarginEnd,
            resources.getDimension(R.dimen.spacing2x)
                .toInt()
        )
        AppUtils.setMargins(
            binding.txtTitle,
            resources.getDimension(R.dimen.spacing1x)
                .toInt(),
            resources.getDimension(R.dimen.spacing3x)
                .toInt(),
            resources.getDimension(R.dimen.spacing2x)
                .toInt(),
            resources.getDimension(R.dimen.spacing2x)
                .toInt()
        )
        AppUtils.setMargins(
            binding.txtDescription,
            resources.getDimension(R.dimen.zero_dp)
                .toInt(),
            resources.getDimension(R.dimen.spacing3x)
                .toInt(),
            resources.getDimension(R.dimen.spacingHalf)
                .toInt(),
            resources.getDimension(R.dimen.spacing2x)
                .toInt()
        )
    }

    /**
     * Used when only the title shows; the description is GONE, so its margins are left as they
     * were.
     */
    private fun setMarginForTitleOnly(iconMarginEnd: Int) {
        AppUtils.setMargins(
            binding.iconViewType,
            resources.getDimension(R.dimen.spacing2x)
                .toInt(),
            resources.getDimension(R.dimen.zero_dp)
                .toInt(),
            iconMarginEnd,
            resources.getDimension(R.dimen.spacing2x)
                .toInt()
        )
        AppUtils.setMargins(
            binding.txtTitle,
            resources.getDimension(R.dimen.spacing1x)
                .toInt(),
            resources.getDimension(R.dimen.spacing3x)
                .toInt(),
            resources.getDimension(R.dimen.spacing2x)
                .toInt(),
            resources.getDimension(R.dimen.spacing2x)
                .toInt()
        )
    }

    /**
     * Only installs listeners, so passing false leaves earlier listeners in place. Setting a click
     * listener also marks the container clickable, overriding a false set by
     * setElevationAndClickable before it.
     */
    private fun setMessageSectionClickable(isClickable: Boolean) {
        if (isClickable) {
            // Indices 0 and 1 both end in onButtonClickListener, so a tap on the container and a
            // tap on the button run the same callback.
            binding.messageContainer.setOnClickListener(ClickListener(0, this))
            binding.compactButton.setOnClickListener(ClickListener(1, this))
        }
    }

    // Maps the textual strip type onto the ordinal of StripType; unknown values keep the current type.
    private fun setStripTypeString(stripStyle: MessageSectionData?) {
        // The passed data object is changed in place; null data or a null or empty string leaves
        // stripType as it was. Lowercasing with Locale.US keeps matching independent of the device
        // locale, e.g. "WARN" becomes "warn" and sets stripType to 1.
        stripStyle?.let {
            val stripTypeString = stripStyle.stripTypeString
            if (!stripTypeString.isNullOrEmpty()) {
                when (stripTypeString.lowercase(Locale.US)) {
                    "error" -> stripStyle.stripType = StripType.STRIP_ERROR.ordinal

                    "warn", "warning" -> stripStyle.stripType = StripType.STRIP_WARNING.ordinal

                    "info", "information" -> stripStyle.stripType = StripType.STRIP_INFO.ordinal

                    "attention" -> stripStyle.stripType = StripType.STRIP_ATTENTION.ordinal

                    "positive" -> stripStyle.stripType = StripType.STRIP_POSITIVE.ordinal

                    "custom" -> stripStyle.stripType = StripType.STRIP_CUSTOM.ordinal
                }
            }
        }
    }

    /**
     * Each index is a position in Styleables.messageInlineAttrs; absent strings become empty,
     * absent resource ids fall back to the given style or 0, absent booleans to false. Only the
     * fields change; no view is updated.
     */
    fun readAttributes(
        myStyles: TypedArray
    ) {
        this.attrTitle = myStyles.getString(12) ?: ""
        this.attrDescription = myStyles.getString(6) ?: ""
        this.attrAction = myStyles.getString(0) ?: ""
        this.attrStripTypeString = myStyles.getString(14) ?: ""
        this.attrType = myStyles.getInteger(13, 0)
        this.attrTitleStyle = myStyles.getResourceId(
            15, R.style.HeadingD
        )
        this.attrDescriptionStyle = myStyles.getResourceId(
            1, R.style.FinePrintSubtle
        )
        this.attrRoundedCorner = myStyles.getBoolean(
            5,
            false
        )
        this.attrInteractive = myStyles.getBoolean(
            3,
            false
        )
        this.attrMessageSection = myStyles.getBoolean(
            4,
            false
        )
        this.attrIcon = myStyles.getResourceId(8, 0)
        this.attrBackground = myStyles.getResourceId(
            7, 0
        )
        this.attrIconTint = myStyles.getResourceId(
            10, 0
        )
        this.attrStrip = myStyles.getResourceId(9, 0)
        this.attrElevationOnly = myStyles.getBoolean(
            2,
            false
        )
    }

    /**
     * Reads the title and description text at call time, so it must run after setContentForMessage
     * has set them. Parts are joined with two spaces and empty parts keep their separators: strip
     * "S", title "T" and an empty description give "S  T  ".
     */
    fun updateContentDescription(
        stripString: String,
        messageSectionData: MessageSectionData?
    ) {
        // Only an interactive message section gets the delegate on binding.root; every other case
        // sets a plain description on messageContainer. Neither branch undoes the other, so a view
        // switched between modes keeps the earlier delegate or description.
        if (messageSectionData?.isMessageSection == true && messageSectionData.isInteractive == true) {
            ViewCompat.setAccessibilityDelegate(
                binding.root,
                TalkBackDelegate(
                    this,
                    "${stripString}" + "  " + "${binding.txtTitle.text}" + "  " + "${binding.txtDescription.text}"
                )
            )
        } else {
            binding.messageContainer.contentDescription =
                "${stripString}" + "  " + "${binding.txtTitle.text}" + "  " + "${binding.txtDescription.text}"
        }
    }

    /**
     * cardElevation is the CardView shadow elevation; clickability applies only to the message
     * container.
     */
    fun setElevationAndClickable(elevation: Float, isClickable: Boolean) {
        this.cardElevation = elevation
        binding.messageContainer.isClickable = isClickable
    }

    /**
     * Both ids go through getDrawable, so color resources such as R.color.utilityNegative work as
     * well as drawables. The background argument is used only when the message is not a section or
     * its interactive flag is null: an interactive section gets bg_action_row, a non-interactive
     * one materialBase04.
     */
    fun setStripBackground(strip: Int, background: Int, isMessageSec: Boolean?, isIntrctve: Boolean?) {
        binding.stripView.background = context.getDrawable(strip)
        var messageInlineBg = background

        if (isMessageSec == true && isIntrctve == true) {
            // Focusability is only turned on here and never back off, so the container stays
            // focusable after a later non-interactive update.
            binding.messageContainer.isFocusable = true
            messageInlineBg = R.drawable.bg_action_row
            binding.messageContainer.background = context.getDrawable(messageInlineBg)
        } else if(isMessageSec == true && isIntrctve == false){
            messageInlineBg = R.color.materialBase04
            binding.messageContainer.background = context.getDrawable(messageInlineBg)
        } else {
            binding.messageContainer.background = context.getDrawable(messageInlineBg)
        }
    }

    /**
     * Can be called again after construction with new data; null data gives empty texts, the
     * default text styles, square corners, STRIP_ERROR styling and no interactivity.
     * setStripTypeString must run first because it rewrites stripType, which
     * setStripColorAndBgContainer reads below.
     */
    fun setContentForMessage(
        messageSectionData: MessageSectionData?
    ) {
        setStripTypeString(messageSectionData)
        val radius = if (messageSectionData?.isRoundedCorner == true) {
            resources.getDimension(R.dimen.cornerRadiusSlight)
        } else {
            resources.getDimension(R.dimen.zero_dp)
        }
        this.radius = radius
        // Text appearance is applied before the texts; a null style in the data falls back to
        // HeadingD or FinePrintSubtle.
        binding.txtTitle.setTextAppearance(
            messageSectionData?.titleStyle ?: R.style.HeadingD
        )
        binding.txtDescription.setTextAppearance(
            messageSectionData?.descriptionStyle ?: R.style.FinePrintSubtle
        )
        binding.txtTitle.text = messageSectionData?.messageTitle ?: ""
        binding.txtDescription.text = messageSectionData?.messageDescription ?: ""
        binding.compactButton.text = messageSectionData?.actionContent ?: ""
        // The icon margin passed to the margin helpers is spacing2nHalfV1 when
        // AppUtils.isScreenDensity answers true for 1.5f, and spacing2x otherwise.
        val isMiddleDpi = AppUtils.isScreenDensity(resources, 1.5f)
        // No extra spacing and a 1.16 multiplier, so a 20px line height becomes about 23.2px.
        binding.txtTitle.setLineSpacing(0.0f, 1.16f)
        binding.txtDescription.setLineSpacing(0.0f, 1.16f)
        val title = messageSectionData?.messageTitle ?: ""
        val description = messageSectionData?.messageDescription ?: ""
        val actionContent = messageSectionData?.actionContent ?: ""
        val margin = if (isMiddleDpi) {
            resources.getDimension(R.dimen.spacing2nHalfV1)
                .toInt()
        } else {
            resources.getDimension(R.dimen.spacing2x)
                .toInt()
        }
        // Visibility follows which strings are non-empty. The button is only ever made VISIBLE
        // here and otherwise keeps its previous visibility. Description-only hides the title with
        // INVISIBLE, so it still takes part in layout for the description to align with, while
        // title-only removes the description with GONE. With all three empty no branch matches and
        // visibilities stay as they were.
        if (title.isNotEmpty() && description.isNotEmpty() && actionContent.isNotEmpty()) {
            binding.txtTitle.visibility = View.VISIBLE
            binding.txtDescription.visibility = View.VISIBLE
            binding.compactButton.visibility = View.VISIBLE
        } else if (title.isNotEmpty() && description.isNotEmpty()) {
            binding.txtTitle.visibility = View.VISIBLE
            binding.txtDescription.visibility = View.VISIBLE
        } else if (title.isNotEmpty() && description.isEmpty()) {
            binding.txtTitle.visibility = View.VISIBLE
            binding.txtDescription.visibility = View.GONE
        } else if (description.isNotEmpty() && title.isEmpty()) {
            binding.txtDescription.visibility = View.VISIBLE
            binding.txtTitle.visibility = View.INVISIBLE
        }
        // Runs after the texts are set because updateContentDescription, reached from here, reads
        // them back from the views.
        setStripColorAndBgContainer(messageSectionData)
        // The same non-empty checks pick the margin layout; a title with action text but no
        // description falls to title-only, and an empty title and description change no margins.
        if (title.isNotEmpty() && description.isNotEmpty() && actionContent.isNotEmpty()) {
            setMarginForAllCondition(margin)
        } else if (title.isNotEmpty() && description.isNotEmpty()) {
            setMarginForTitleAndDescription(margin)
        } else if (title.isNotEmpty()) {
            setMarginForTitleOnly(margin)
        } else if (description.isNotEmpty()) {
            // Re-anchor the description to the parent, aligned with the start of the hidden title.
            val layout = binding.messageContainer
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)
            // The cloned anchors are cleared first so only the connections made below hold the
            // description.
            constraintSet.clear(
                binding.txtDescription.id,
                6
            )
            constraintSet.clear(
                binding.txtDescription.id,
                7
            )
            constraintSet.clear(
                binding.txtDescription.id,
                3
            )
            constraintSet.clear(
                binding.txtDescription.id,
                4
            )
            constraintSet.connect(
                binding.txtDescription.id, 4, 0, 4
            )
            constraintSet.connect(
                binding.txtDescription.id, 7, 0, 7
            )
            constraintSet.connect(
                binding.txtDescription.id,
                6,
                binding.txtTitle.id,
                6
            )
            constraintSet.connect(
                binding.txtDescription.id, 3, 0, 3
            )
            // These anchors stay after later calls that include a title, because the other
            // branches only set margins and, in the all-content case, the horizontal bias.
            constraintSet.applyTo(layout)
            setMarginForDescriptionOnly(margin)
        }
        // isInteractive wins over isElevationOnly: both give spacing1x elevation, but only an
        // interactive message makes the container clickable; otherwise elevation is zero.
        val isInteractive = messageSectionData?.isInteractive
        val isElevation = messageSectionData?.isElevationOnly
        if (isInteractive == true) {
            setElevationAndClickable(resources.getDimension(R.dimen.spacing1x), true)
            binding.compactButton.setOnClickListener(MessageInlineClickListener(this))
        } else if (isElevation == true) {
            setElevationAndClickable(resources.getDimension(R.dimen.spacing1x), false)
        } else {
            setElevationAndClickable(resources.getDimension(R.dimen.zero_dp), false)
        }
        // A null flag counts as false, which installs nothing and keeps any listeners from an
        // earlier call.
        setMessageSectionClickable(isInteractive ?: false)
    }

    /**
     * Null data or a null stripType resolves to index 0 and thus STRIP_ERROR; a value outside 0 to
     * 5 makes the values() lookup throw ArrayIndexOutOfBoundsException.
     */
    fun setStripColorAndBgContainer(
        messageSectionData: MessageSectionData?
    ) {
        when (StripType.values()[messageSectionData?.stripType ?: 0]) {
            // Error and warning share the negative colors, info and attention the informative
            // ones; each pair differs only in icon and announced label.
            StripType.STRIP_ERROR -> {
                setStripBackground(R.color.utilityNegative, R.color.utilityNegativeBackground, messageSectionData?.isMessageSection, messageSectionData?.isInteractive)
                setIconBasedOnStripType(context.getDrawable(R.drawable.icon_error_24))
                updateContentDescription(context.getString(R.string.error_text), messageSectionData)
            }
            StripType.STRIP_WARNING -> {
                setStripBackground(R.color.utilityNegative, R.color.utilityNegativeBackground, messageSectionData?.isMessageSection, messageSectionData?.isInteractive)
                setIconBasedOnStripType(context.getDrawable(R.drawable.icon_warning_24))
                updateContentDescription(context.getString(R.string.warning_text), messageSectionData)
            }
            StripType.STRIP_INFO -> {
                setStripBackground(R.color.utilityInformative, R.color.utilityInformativeBackground, messageSectionData?.isMessageSection, messageSectionData?.isInteractive)
                setIconBasedOnStripType(context.getDrawable(R.drawable.icon_info_24))
                updateContentDescription(context.getString(R.string.info_text), messageSectionData)
            }
            StripType.STRIP_ATTENTION -> {
                setStripBackground(R.color.utilityInformative, R.color.utilityInformativeBackground, messageSectionData?.isMessageSection, messageSectionData?.isInteractive)
                setIconBasedOnStripType(context.getDrawable(R.drawable.icon_attention_24))
                updateContentDescription(context.getString(R.string.attention_text), messageSectionData)
            }
            StripType.STRIP_POSITIVE -> {
                setStripBackground(R.color.utilityPositive, R.color.utilityPositiveBackground, messageSectionData?.isMessageSection, messageSectionData?.isInteractive)
                setIconBasedOnStripType(context.getDrawable(R.drawable.icon_success_24))
                updateContentDescription(context.getString(R.string.success_text), messageSectionData)
            }
            StripType.STRIP_CUSTOM -> {
                // Custom colors, icon and tint come from resource ids in the data; a missing id
                // becomes 0, which is not a valid resource id, so these lookups need all four set.
                val stripColor = messageSectionData?.messageInlinedStripColor ?: 0
                val backgroundColor = messageSectionData?.messageInlinedBackgroundColor ?: 0
                setStripBackground(stripColor, backgroundColor, messageSectionData?.isMessageSection, messageSectionData?.isInteractive)
                setIconBasedOnStripType(context.getDrawable(messageSectionData?.messageInlinedIcon ?: 0))
                // Only this branch sets a color filter and nothing clears it, so switching later
                // to a built-in type keeps the custom tint on the new icon.
                binding.iconViewType.setColorFilter(context.getColor(messageSectionData?.messageInlinedIconTintColor ?: 0))
                updateContentDescription(context.getString(R.string.custom_string), messageSectionData)
            }
        }
    }

    // Makes TalkBack announce the message as a button reading the combined message text.
    class TalkBackDelegate(layout: MessageInlineView, val talkBackString: String) :
        AccessibilityDelegateCompat() {
        /**
         * Reporting the class as Button makes accessibility services such as TalkBack present the
         * card as a button, and the node text is set to the joined string built in
         * updateContentDescription.
         */
        override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = Button::class.java.name
            info.text = talkBackString
        }
    }
}
