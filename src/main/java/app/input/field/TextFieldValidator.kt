package app.input.field

import android.text.TextUtils
import app.textfield.TextFieldInteractor
import com.dalvevan.mobile.norririx.R
import java.util.regex.Pattern

/**
 * Base class that validates and formats text field input according to [FieldRules].
 */
abstract class TextFieldValidator: FieldRules {
    /**
     * Must be assigned before any validation or formatting call, or access throws.
     */
    lateinit var textFieldInteractor: TextFieldInteractor
    var format: FieldRules? = null

    /**
     * Helper to insert date separators while copying the input into the builder.
     */
    fun formatInput(sequence: CharSequence, builder: StringBuilder) {
        // Ten characters fit two digits, two digits and four digits plus two slashes.
        textFieldInteractor.setFieldLength(10)
        for (t in sequence.indices) {
            // Typed slashes are kept only at indexes 2 and 5; elsewhere they are dropped and
            // separators are added automatically.
            if (t == 2 || t == 5 || sequence[t] != '/') {
                builder.append(sequence[t])
                // The separator goes before the character just appended, e.g. with positions {3,
                // 6}, "123" becomes "12/3".
                if (shouldInsertSeparator(builder, '/')) builder.insert(builder.length - 1, '/')
            }
        }
    }

    /**
     * Helper to correctly insert text formatting at the correct time.
     */
    fun shouldInsertSeparator(builder: StringBuilder, character: Char): Boolean {
        // Needs at least two separator positions; with null positions the result is always false.
        return (
                (builder.length == separatorPositions?.get(0)
                        || builder.length == separatorPositions?.get(1))
                        && builder[builder.length - 1] != character)
    }

    /**
     * Helper for appending a character and a space separator where needed.
     */
    fun appendFormatted(builder: StringBuilder, sequence: CharSequence, t: Int) {
        builder.append(sequence[t])
        if (shouldInsertSeparator(builder, ' ')) builder.insert(builder.length - 1, ' ')
    }


    /**
     * Validation state of the required check and the pattern check.
     */
    var isFirstPartValid = true
    /**
     * Both flags start valid so the first focus loss runs the full check.
     */
    var isSecondPartValid = true
    /**
     * Handle adding in separators as needed when focus is removed.
     */
    open fun applySeparators(maxCharacters: Int?, separatorPositions: IntArray?) {
        // One separator is added per position, so this count also widens the length limit.
        val offset = separatorPositions?.size
        if(offset == null) return

        // Extend the valid length to allow for separators
        maxLength?.let { textFieldInteractor.setFieldLength(it + offset) }

        val unformattedValue = textFieldInteractor.getInputValue()
        var inputValue = unformattedValue

        // Each earlier separator shifts later positions right by one: with {5, 11},
        // "1234567890123" becomes "12345 678901 23". Positions at or beyond the raw length add
        // nothing, so there is no trailing separator.
        separatorPositions?.forEachIndexed { index, _ ->
            if (separatorPositions[index] < unformattedValue.length) {
                inputValue = (inputValue.substring(0, separatorPositions[index] + index)
                        + separator
                        + inputValue.substring(separatorPositions[index] + index, inputValue.length))
            }
        }

        // Only update if there's been a change
        if(inputValue != textFieldInteractor.getFormattedInputValue()) textFieldInteractor.setInputValue(inputValue)
    }

    open fun isInputEnabled(): Boolean {
        return textFieldInteractor.isEnabled()
    }

    /**
     * Apply formatting when focus is lost, since we don't want the formatting to appear while the user is inputting.
     */
    open fun onFocusChanged(hasFocus: Boolean, inputHelper: FieldRules) {
        // On focus, separators are removed from fields that do not keep them while editing.
        if (hasFocus) {
            if (!TextUtils.isEmpty(textFieldInteractor.getInputValue()) && !usesSeparatorFormatting && separator != null) {
                textFieldInteractor.setInputValue(textFieldInteractor.getInputValue().replace(separator ?: "", "", true))
            }
        } else {
            // An emptied field resets both flags so the full check runs again.
            if (TextUtils.isEmpty(textFieldInteractor.getInputValue())) {

                isFirstPartValid = true
                isSecondPartValid = true
            }
            // The pattern is only checked on non-empty input that passed the required check, so an
            // empty optional field never shows a pattern error.
            if (isFirstPartValid && isSecondPartValid) {
                isFirstPartValid = validate(true)
                if (isFirstPartValid && !TextUtils.isEmpty(textFieldInteractor.getInputValue())) {
                    isSecondPartValid = validatePattern("", "")
                }
            } else {
                // Details aren't valid, but check if they are now.
                revalidate()
            }

            // Check for and apply formatting
            applySeparators(maxLength, if (separator != null) separatorPositions else null)
        }
    }

    /**
     * Validates that required input is present, optionally collapsing whitespace first.
     */
    fun validate(collapseSpaces: Boolean): Boolean {
        // A disabled field always passes and has its error cleared.
        var required = true

        if (isInputEnabled()) {
            // Collapse spaces if required
            if(collapsesWhitespace && collapseSpaces) {
                val text = textFieldInteractor.getInputValue()
                // Collapse consecutive spaces into one
                val collapsed = Pattern.compile("\\s+").matcher(text).replaceAll(" ")
                // remove leading and trailing whitespace
                textFieldInteractor.setInputValue(collapsed.trim())
            }
            val isEmpty = TextUtils.isEmpty(textFieldInteractor.getInputValue())

            // Required input
            if (isEmpty and textFieldInteractor.isRequired()) {
                required = false
                textFieldInteractor.setErrorResource(R.string.error_textfield_required_field)
            } else {
                // Valid, clear error
                textFieldInteractor.setErrorResource(null)
            }
        } else {
            // disabled - Clear the error state
            textFieldInteractor.setErrorResource(null)
        }
        return required
    }

    /**
     * A null pattern always passes; otherwise the whole input must match.
     */
    open fun validatePattern(minYear: String, maxYear: String): Boolean {
        val pattern = pattern

        pattern?.let {
            val compiledPattern = Pattern.compile(pattern)
            val mobileMatcher = compiledPattern.matcher(textFieldInteractor.getInputValue())
            if (!mobileMatcher.matches()) {
                textFieldInteractor.setErrorResource(patternErrorResource)
                return false
            }
            // Valid, reset error
            textFieldInteractor.setErrorResource(null)

        }
        return true
    }

    /**
     * Only the first failing check is re-run, so a fixed required error does not recheck the
     * pattern in the same pass.
     */
    fun revalidate() {
        if (!isFirstPartValid) {
            isFirstPartValid = validate(false)
        } else if (!isSecondPartValid) {
            isSecondPartValid = validatePattern("", "")
        }
    }

    /**
     * Needs at least three separator positions.
     */
    fun shouldInsertSpace(builder: StringBuilder): Boolean {
        return ((builder.length == separatorPositions?.get(0)
                || builder.length == separatorPositions?.get(1) || builder.length == separatorPositions?.get(2))
                && builder[builder.length - 1] != ' ')
    }
}
