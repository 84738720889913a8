package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible

import app.core.android.ui.common.databinding.ViewInlineRefreshBinding
import app.image.glide.hide
import app.image.glide.setAccessibilityDelegateAsButton
import app.image.glide.setVisibility
import app.image.glide.show
import com.dalvevan.mobile.norririx.R

class InlinePanelRefreshView(context: Context,
                             attrs: AttributeSet?) :
        LinearLayout(context, attrs, 0) {

    val inlineRefreshBinding = ViewInlineRefreshBinding.inflate(LayoutInflater.from(context), this)

    var onRefreshClick: () -> Unit = {}

    private var serverErrorTitle = ""
    private var serverErrorMessage = ""

    init {
        // Set vertical layout for orientation.
        orientation = VERTICAL
        gravity = Gravity.CENTER

        val typedArray = context.theme.obtainStyledAttributes(attrs,
                R.styleable.InlinePanelRefreshView, 0, 0)
        try {
            // Setting title text.
            val errorTitle =
                    typedArray.getString(3)
                            ?: context.getString(R.string.error_server_heading)
            // Each text falls back to a default string when its attribute is missing, so the
            // getters below never start out empty from a missing attribute.
            errorTitle.let { setErrorTitle(it) }

            // Setting message text.
            val message =
                    typedArray.getString(2)
                            ?: context.getString(
                                    R.string.error_description_tap_to_refresh)
            message.let { setErrorMessage(it) }

            // Setting refresh button text.
            val refreshButton =
                    typedArray.getString(6)
                            ?: context.getString(R.string.refresh_now)
            refreshButton.let { setRefreshButtonText(it) }

            // Setting error title text size.
            val errorTitleTextSize = typedArray.getDimension(4, 0.0f)
            // 0 is both the default and the "not set" value, so only positive sizes override the
            // layout's text size.
            if (errorTitleTextSize > 0) {
                inlineRefreshBinding.errorHeading.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        errorTitleTextSize)
            }

            // Setting error message text size.
            val errorMessageTextSize = typedArray.getDimension(0, 0.0f)
            if (errorMessageTextSize > 0) {
                inlineRefreshBinding.errorDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        errorMessageTextSize)
            }

            // Setting error icon custom drawable in case if needed.
            typedArray.getDrawable(1)?.let {
                inlineRefreshBinding.errorIcon.setImageDrawable(it)
                setErrorIconVisible(true)
            }

            // Setting refresh text text size.
            val refreshTextSize = typedArray.getDimension(7, 0.0f)
            if (refreshTextSize > 0) {
                inlineRefreshBinding.refreshText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        refreshTextSize)
            }

            // Setting lottie file.
            val animation = typedArray.getResourceId(5, 0)
            // 0 means no animation resource. The layout's animation is left as it is.
            if (animation != 0) {
                inlineRefreshBinding.errorIconAnim.setAnimation(animation)
            }

            // This reads the icon's visibility after the drawable step. An icon that the layout
            // already shows also hides the animation.
            if (errorIconVisible) {
                inlineRefreshBinding.errorIconAnim.hide()
            }
        } finally {
            typedArray.recycle()
        }

        // The listener calls the property each time, so onRefreshClick can be replaced after
        // construction.
        inlineRefreshBinding.refreshText.setOnClickListener { onRefreshClick() }

        inlineRefreshBinding.refreshText.setAccessibilityDelegateAsButton()
    }

    /**
     * Method will update the text title of the inline panel refresh component.
     *
     * @param value : [String] text of the title.
     */
    fun setErrorTitle(value: String) {
        serverErrorTitle = value
        inlineRefreshBinding.errorHeading.text = value
    }

    /**
     * Method will update the message body text of the inline panel refresh component.
     *
     * @param value : [String] text of message body.
     */
    fun setErrorMessage(value: String) {
        serverErrorMessage = value
        inlineRefreshBinding.errorDescription.text = value
    }

    /**
     * Method will update the text of refresh text of the inline panel refresh component.
     *
     * @param value : [String] text of refresh button.
     */
    fun setRefreshButtonText(value: String) {
        inlineRefreshBinding.refreshText.text = value
    }

    /**
     * Method will update the error icon drawable of the inline panel refresh component.
     *
     * @param drawable: [Int] drawable of the error icon.
     */
    fun setErrorIcon(@DrawableRes drawable: Int) {
        inlineRefreshBinding.errorIcon.setImageDrawable(
                context.getDrawable(drawable))
        setErrorIconVisible(true)
    }

    /**
     * Method will set the visibility of error icon drawable of component.
     *
     * @param visible: [Boolean] boolean value where true means view is visible.
     */
    fun setErrorIconVisible(visible: Boolean) {
        inlineRefreshBinding.errorIcon.setVisibility(visible)
    }

    /**
     * A method to show different error type
     *
     * Based on error type passed it will set different title description and icon for below
     * cases.
     * 1. Server, 2. Network
     */
    fun setErrorType(errorType: ErrorType) {
        inlineRefreshBinding.run {
            // This shows the icon and the refresh text and hides the progress bar before the
            // content changes.
            setErrorIconVisible(true)
            setLoading(false)

            when (errorType) {
                ErrorType.SERVER -> {
                    // The server title and message are the ones last passed to their setters,
                    // so they are restored after NETWORK.
                    errorIcon.setImageDrawable(context.getDrawable(
                            R.drawable.ic_something_went_wrong_56))
                    errorHeading.text = serverErrorTitle
                    errorDescription.text = serverErrorMessage
                    refreshText.text = refreshButtonText
                }
                // The refresh text is not changed here and keeps its current value.
                ErrorType.NETWORK -> {
                    errorIcon.setImageDrawable(context.getDrawable(
                            R.drawable.ic_network_error_56))
                    errorHeading.text =
                            context.getString(R.string.error_network_heading)
                    errorDescription.text =
                            context.getString(R.string.error_network_description)
                }
            }
        }
    }

    /**
     * A method to show and hide the progress bar and refresh button
     */
    fun setLoading(loadingState: Boolean) {
        inlineRefreshBinding.run {
            // Show progress bar when loading and hide otherwise
            if (loadingState) {
                refreshText.hide()
                loadingBar.show()
            } else {
                refreshText.show()
                loadingBar.hide()
            }
        }
    }

    /**
     * Method will set the visibility of refresh text drawable.
     *
     * @param visible: [Boolean] boolean value where true means left drawable is visible and false left drawable is gone.
     */
    fun setRefreshTextDrawableVisibility(visible: Boolean) {
        inlineRefreshBinding.run {
            if (visible) {
                // The icon goes on the start (left) side, at its intrinsic size.
                refreshText.setCompoundDrawablesWithIntrinsicBounds(
                        context.getDrawable(R.drawable.ic_refresh_24), null, null,
                        null)
            } else {
                refreshText.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                        null)
            }
        }
    }

    val errorIconVisible: Boolean
        get() = inlineRefreshBinding.errorIcon.isVisible

    val errorTitle: String
        get() = inlineRefreshBinding.errorHeading.text.toString()

    val errorMessage: String
        get() = inlineRefreshBinding.errorDescription.text.toString()

    val refreshButtonText: String
        get() = inlineRefreshBinding.refreshText.text.toString()

    override fun onDetachedFromWindow() {
        inlineRefreshBinding.errorIconAnim.cancelAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * On the basis of type setErrorType API can show different error UI.
     */
    enum class ErrorType {
        SERVER, NETWORK
    }
}
