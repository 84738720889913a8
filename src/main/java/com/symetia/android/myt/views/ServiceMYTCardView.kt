package com.symetia.android.myt.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import app.core.common.ui.base.databinding.ViewServiceMytCardViewBinding
import app.image.glide.hide
import app.image.glide.setAccessibilityDelegateAsButton
import app.image.glide.setTextOrHide
import app.image.glide.setVisibility
import app.image.glide.show
import app.image.glide.ViewUtils
import app.ui.components.MessageSectionData
import com.dalvevan.mobile.norririx.R
import com.symetia.designsystem.buttons.ActionButton
import com.symetia.designsystem.patterns.MessageInlineView
import com.symetia.designsystem.views.LozengeView

/**
 * Card for one service: a header with name, id and roaming lozenge, then body, progress, alert,
 * error and CTA areas. Unset attributes fall back to the serviceMYTCardView theme attribute.
 */
class ServiceMYTCardView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, R.attr.serviceMYTCardView) {

    /**
     * The binding is inflated with this view as parent, so its children are attached during
     * construction and every setter below writes through it.
     */
    val mytCardViewBinding: ViewServiceMytCardViewBinding =
        ViewServiceMytCardViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Callbacks are read at click time, so they can be assigned after construction. While a
     * callback is null, its click does nothing.
     */
    var onCardClickListener: (() -> Unit)? = null
    var onButtonClickListener: (() -> Unit)? = null
    var onErrorRefreshClickListener: (() -> Unit)? = null
    var onLastUpdateRefreshClickListener: (() -> Unit)? = null
    /**
     * Lozenge label used in the header content description. It is empty while the lozenge is
     * hidden.
     */
    private var roamingText: String = ""

    init {
        orientation = VERTICAL

        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ServiceMYTCardView, R.attr.serviceMYTCardView, 0
        )

        // The finally block recycles the TypedArray even if one of the setters throws.
        try {
            title = typedArray.getString(R.styleable.ServiceMYTCardView_footerText)
            subTitle = typedArray.getString(R.styleable.ServiceMYTCardView_titleText)
            bodyText = typedArray.getString(R.styleable.ServiceMYTCardView_headerText)
            progressText = typedArray.getString(R.styleable.ServiceMYTCardView_progressBarText)
            leftImage = typedArray.getDrawable(R.styleable.ServiceMYTCardView_leftImage)
            val shouldAdjustSubTitleConstraints = typedArray.getBoolean(
                R.styleable.ServiceMYTCardView_shouldAdjustSubTitleConstraints, false
            )
            val leftIconContentDescription =
                typedArray.getString(R.styleable.ServiceMYTCardView_leftIconContentDescription)
            // A blank or missing attribute keeps the layout's own content description.
            if (leftIconContentDescription.isNullOrBlank().not()) {
                mytCardViewBinding.leftImageView.contentDescription = leftIconContentDescription
            }

            val hasPaddingBottom =
                typedArray.getBoolean(R.styleable.ServiceMYTCardView_hasPaddingBottomForProgressBar, false)

            // Only bottom padding is added. The progress view's other paddings are reset to 0.
            if (hasPaddingBottom) {
                val padding = resources.getDimensionPixelSize(R.dimen.spacing2x)
                mytCardViewBinding.cardProgress.setPadding(0, 0, 0, padding)
            }

            // The chevron is shown unless the attribute turns it off.
            val displayChevronIcon =
                typedArray.getBoolean(R.styleable.ServiceMYTCardView_displayChevronIcon, true)
            setChevronIconVisibility(displayChevronIcon)

            val ctaText = typedArray.getString(R.styleable.ServiceMYTCardView_ctaText)
            // A missing ctaText hides both the button and its divider.
            setupCtaButtonView(ctaText)

            val rightIconContentDescription =
                typedArray.getString(R.styleable.ServiceMYTCardView_rightIconContentDescription)
            if (rightIconContentDescription.isNullOrBlank().not()) {
                mytCardViewBinding.rightIconImageView.contentDescription = rightIconContentDescription
            }

            val leftImageDrawable = typedArray.getDrawable(R.styleable.ServiceMYTCardView_leftImage)
            // With no drawable, the image view is hidden rather than left as an empty slot.
            if (leftImageDrawable != null) {
                mytCardViewBinding.leftImageView.setImageDrawable(leftImageDrawable)
            } else {
                mytCardViewBinding.leftImageView.hide()
            }
            if (shouldAdjustSubTitleConstraints) {
                adjustSubTitleConstraints()
            }
            // The card itself is kept out of accessibility focus. The header is announced as a
            // button instead and carries the combined content description.
            this.isFocusable = false
            this.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            mytCardViewBinding.headerLayout.setAccessibilityDelegateAsButton()
        } finally {
            typedArray.recycle()
        }

        setOnClickListener { onCardClickListener?.invoke() }
        // The header has its own click listener, so taps on it would not reach the card. Both
        // routes invoke the same callback.
        mytCardViewBinding.headerLayout.setOnClickListener { onCardClickListener?.invoke() }
        mytCardViewBinding.cardErrorView.onRefreshClick = { onErrorRefreshClickListener?.invoke() }
        mytCardViewBinding.lastUpdatedView.onRefreshClick = { onLastUpdateRefreshClickListener?.invoke() }
    }

    fun setRoamingLozenge(shouldShowLozenge: Boolean, lozengesType: LozengeView.LozengeType) {
        mytCardViewBinding.tvRoamingText.run {
            setVisibility(shouldShowLozenge)
            // The lozenge type is passed as its ordinal, so LozengeType declaration order must
            // stay aligned with setLozengeType.
            setLozengeType(lozengesType.ordinal)
            // The label is read after the type is applied. A hidden lozenge leaves the description
            // ending in "; ".
            roamingText = if (shouldShowLozenge) {
                lozengeText?.text.toString()
            } else {
                ""
            }
        }
        updateContentDescription()
    }

    fun setAlertMessage(message: String, messageType: MessageType?, shouldDisplayPanel: Boolean) {
        // When the panel is displayed, the error and progress views are hidden first.
        if (shouldDisplayPanel) {
            mytCardViewBinding.run { ViewUtils.disableViews(cardErrorView, cardProgress) }
        }

        mytCardViewBinding.alertMessageCta.let {
            // Without a type, the default style is used with its icon removed. The alert is not
            // dismissible in either case.
            if (messageType != null) {
                it.showMessage(message, messageType, false)
            } else {
                it.showMessageWithDefaults(message, isDismissible = false)
                it.informationPanelBinding.icon.visibility = View.GONE
            }
            it.show()
        }
    }

    fun getErrorView(): InlinePanelRefreshView = mytCardViewBinding.cardErrorView

    fun getAlertView(): InformationPanelView = mytCardViewBinding.alertMessageCta

    fun getUpgradeView(): InformationPanelView = mytCardViewBinding.upgradeServiceCta

    fun getSubTitleView(): TextView = mytCardViewBinding.serviceId

    fun getSubTitleRoamingView(): LozengeView? = mytCardViewBinding.tvRoamingText

    fun getButtonView(): ActionButton = mytCardViewBinding.serviceCardButtonView

    fun setChevronIconVisibility(isVisible: Boolean) {
        mytCardViewBinding.rightIconImageView.setVisibility(isVisible)
    }

    fun setupCtaButtonView(ctaText: String?) {
        mytCardViewBinding.apply {
            // Any non-null text, including an empty string, shows the button. The click listener
            // reads onButtonClickListener at tap time.
            when (val text = ctaText) {
                null -> ViewUtils.disableViews(serviceCardButtonView, serviceCardButtonViewDivider)
                else -> {
                    serviceCardButtonView.text = text
                    serviceCardButtonView.setOnClickListener {
                        onButtonClickListener?.invoke()
                    }
                    ViewUtils.enableViews(serviceCardButtonViewDivider, serviceCardButtonView)
                }
            }
        }
    }

    // Aligns the end of the service id with the end of the service name
    fun adjustSubTitleConstraints() {
        // Cloning copies headerLayout's current constraints, so only the serviceId end constraint
        // changes, with zero margin.
        ConstraintSet().let {
            it.clone(mytCardViewBinding.headerLayout)
            it.connect(
                mytCardViewBinding.serviceId.id,
                ConstraintSet.END,
                mytCardViewBinding.serviceName.id,
                ConstraintSet.END,
                0
            )
            it.applyTo(mytCardViewBinding.headerLayout)
        }
    }

    /**
     * The getter reads the TextView text, so it never returns null.
     */
    var title: String?
        get() {
            return mytCardViewBinding.serviceName.text.toString()
        }
        set(value) {
            mytCardViewBinding.serviceName.setTextOrHide(value)
            updateContentDescription()
        }

    var subTitle: String?
        get() {
            return mytCardViewBinding.serviceId.text.toString()
        }
        set(value) {
            // Null is ignored, so the previous id and content description are kept.
            if (value != null) {
                mytCardViewBinding.serviceId.setTextOrHide(value)
                updateContentDescription()
            }
        }

    var bodyText: String?
        get() {
            return mytCardViewBinding.planNameTextView.text.toString()
        }
        set(value) {
            // The body text is not part of the header content description.
            mytCardViewBinding.planNameTextView.setTextOrHide(value)
        }

    var leftImage: Drawable?
        get() {
            return mytCardViewBinding.leftImageView.drawable
        }
        set(value) {
            value?.let {
                mytCardViewBinding.leftImageView.setImageDrawable(value)
                mytCardViewBinding.leftImageView.show()
            } ?: mytCardViewBinding.leftImageView.hide()
        }

    private var progressText: String?
        get() {
            return mytCardViewBinding.cardProgress.getProgressBarText().toString()
        }
        set(progressText) {
            mytCardViewBinding.cardProgress.setProgressBarText(progressText)
        }

    fun getCtaText(): String {
        return mytCardViewBinding.serviceCardButtonView.text.toString()
    }

    /**
     * Example: title "Plan A", subTitle "123" and no roaming give "Plan A; 123; ".
     */
    fun updateContentDescription() {
        mytCardViewBinding.headerLayout.contentDescription =
            "$title; $subTitle; $roamingText"
    }

    /**
     * Only body content is hidden. The header views and the chevron keep their state.
     */
    fun hideContentViews() {
        mytCardViewBinding.run {
            ViewUtils.disableViews(
                tvRoamingText, upgradeServiceCta, alertMessageCta, inlineAlert, cardErrorView, cardProgress,
                mytContentLayout, lastUpdatedView, serviceCardButtonView, serviceCardButtonViewDivider
            )
        }
    }

    /**
     * Only the exact, case-sensitive "WARN" gives a warning strip. Any other value gives an info
     * strip.
     */
    fun showAlert(alertText: String, alertType: String, isVisible: Boolean) {
        mytCardViewBinding.inlineAlert.apply {
            if (isVisible) {
                // The click listener is cleared so taps on the alert are not consumed by it.
                setOnClickListener(null)
                setContentForMessage(
                    MessageSectionData(
                        messageDescription = alertText,
                        stripType = when (alertType) {
                            "WARN" -> MessageInlineView.StripType.STRIP_WARNING.ordinal
                            else -> MessageInlineView.StripType.STRIP_INFO.ordinal
                        }
                    )
                )
                show()
            } else {
                hide()
            }
        }
    }

    fun showErrorState(
        errorType: InlinePanelRefreshView.ErrorType,
        isUtilityPanel: Boolean = false
    ) {
        // isUtilityPanel selects the message. The content views are then hidden so the error panel
        // is the only body content shown.
        val errorMessage = resources.getString(
            if (isUtilityPanel) {
                R.string.utility_service_error_message
            } else {
                R.string.usage_service_error_message
            }
        )
        mytCardViewBinding.cardErrorView.setErrorMessage(errorMessage)
        mytCardViewBinding.cardErrorView.setErrorType(errorType)
        mytCardViewBinding.run {
            ViewUtils.disableViews(cardProgress, mytContentLayout, lastUpdatedView, alertMessageCta)
            cardErrorView.show()
        }
    }
}
