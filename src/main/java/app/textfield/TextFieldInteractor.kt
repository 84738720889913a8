package app.textfield

import androidx.annotation.StringRes

/**
 * Interface to govern interactions between the [TextField] and the validation objects.
 */
interface TextFieldInteractor {
    /**
     * Raw value, without any separators added for display.
     */
    fun getInputValue() : String
    // The input value including any formatting
    fun getFormattedInputValue() : String
    fun setInputValue(value: String)

    /**
     * Maximum character count, including any separators.
     */
    fun setFieldLength(maxLength: Int)

    fun isRequired(): Boolean

    fun isEnabled(): Boolean

    /**
     * Null clears the error.
     */
    fun setErrorResource(@StringRes resource: Int?)

    fun setErrorStringResource(message: String?)

    fun setSelection(position: Int)

    fun setTexFieldDirty(boolean: Boolean)

}
