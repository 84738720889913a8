package com.symetia.android.myt.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.image.glide.EditTextAnimationResetTask
import app.image.glide.EditTextAnimationStopTask
import app.common.ui.widget.support.EditTextEditorActionListener
import app.common.ui.widget.support.EditTextFocusListener
import app.common.ui.widget.support.EditTextHintUpdater
import app.common.ui.widget.support.EditTextKeyListener
import app.image.glide.StyleableAttrs
import app.ui.binding.EditFormBinding
import app.image.glide.hide
import app.image.glide.invisible
import app.image.glide.isVisible
import app.image.glide.show
import c.a.a.a.a.validation.ExpiryDateValidator
import c.a.a.a.a.validation.InputValidator
import c.a.a.a.a.validation.RegexValidator
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.views.validators.CardValidator

class SymetiaEditText : LinearLayout, TextWatcher {
    var animate: Boolean = true
    var hasErrorShown: Boolean = false
    var attrs: AttributeSet?

    var labelAnimator: ViewPropertyAnimatorCompat? = null
    private lateinit var mInterpolator: Interpolator

    val binding: EditFormBinding

    var animationDelay: Int = 0
    private var lineType = LineType.DEFAULT
    private var wasFocused = false
    var animationRunning = false
    var mandatory = false
    var rightDrawable: Drawable? = null
    var errorDrawable: Drawable? = null
    private var editListener: EditTextListener? = null
    var validators = ArrayList<InputValidator>()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        this.attrs = attrs
        LayoutInflater.from(context).inflate(R.layout.view_symetia_edittext, this)

        binding = EditFormBinding(
            this,
            findViewById<LinearLayout>(R.id.editLayout) ?: missing(R.id.editLayout),
            findViewById<View>(R.id.editLine) ?: missing(R.id.editLine),
            findViewById<EditText>(R.id.editText) ?: missing(R.id.editText),
            findViewById<TextView>(R.id.helperText) ?: missing(R.id.helperText),
            findViewById<TextView>(R.id.label) ?: missing(R.id.label),
            findViewById<ImageView>(R.id.rightIconView) ?: missing(R.id.rightIconView)
        )

        orientation = LinearLayout.VERTICAL
        animationDelay = context.resources.getInteger(android.R.integer.config_shortAnimTime)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.editTextAttrs, 0, 0
        )

        try {
            // The attribute must hold a nonzero id, otherwise setEditTextId throws
            // IllegalArgumentException. The id is saved and restored with the rest of the state.
            setEditTextId(typedArray.getResourceId(4, 0))
            typedArray.getString(6)?.let { hintMessage = it }
            typedArray.getString(8)
                ?.let { mandatoryErrorMessage = it }
            // Flag validators are added before the regex attribute's. runValidators stops at the
            // first failure, so this order decides which one is reported.
            applyValidatorFlags(typedArray.getInteger(14, 0))

            val iconWidth = typedArray.getDimension(7, 0f)
            if (iconWidth > 0) {
                val width = iconWidth.toInt() - binding.rightIconView.drawable.intrinsicWidth
                binding.editText.layoutParams =
                    LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT, 0f)
                binding.editLine.layoutParams.width = iconWidth.toInt()
            }
            typedArray.getString(9)
                ?.let { regexErrorMessage = it }
            typedArray.getString(10)
                ?.let { addValidators(RegexValidator(it)) }
            typedArray.getString(13)
                ?.let { toolTipMessage = it }

            binding.editText.inputType = typedArray.getInt(
                0,
                InputType.TYPE_CLASS_TEXT
            )

            binding.editText.imeOptions =
                typedArray.getInt(1, 0)
            typedArray.getString(3)
                ?.let { binding.editText.keyListener = DigitsKeyListener.getInstance(it) }

            typedArray.getDrawable(11)?.let {
                rightDrawable = it
                binding.rightIconView.show()
                binding.rightIconView.setImageDrawable(it)
            } ?: binding.rightIconView.hide()

            errorDrawable = typedArray.getDrawable(5)

            setHelperText(toolTipMessage, R.color.charcoal)

            binding.editText.setTextColor(
                typedArray.getColor(
                    12,
                    context.getColor(R.color.charcoal)
                )
            )

            animate = typedArray.getBoolean(2, true)
            // mInterpolator is read only on the animate branches of updateLabelState, so it is
            // loaded only here.
            if (animate) {
                mInterpolator = AnimationUtils.loadInterpolator(
                    context,
                    android.R.interpolator.fast_out_slow_in
                )
            }

            updateHintAppearance()
            setLineType(lineType)

        } finally {
            typedArray.recycle()
        }

        binding.editText.addTextChangedListener(this)
        binding.editText.setOnKeyListener(EditTextKeyListener(this))
        binding.editText.setOnEditorActionListener(EditTextEditorActionListener(this))
        binding.editText.onFocusChangeListener = EditTextFocusListener(this)
        // Built once from the label and tooltip as they stand now; later changes to either don't
        // update it.
        binding.editText.contentDescription = "${binding.label.text} $toolTipMessage"
        ViewCompat.setAccessibilityDelegate(binding.editText, AccessibilityHelper(this))
    }

    override fun afterTextChanged(s: Editable) {
        editListener?.afterTextChanged(s)
    }

    /**
     * setText only reaches onTextChanged, which does not move the label, so the label state is
     * updated here.
     */
    var inputText: String
        get() = binding.editText.text.toString()
        set(newValue) {
            binding.editText.setText(newValue)
            updateLabelState()
        }

    val rightImageView: ImageView
        get() = binding.rightIconView

    val editText: EditText
        get() = binding.editText

    val helperView: TextView
        get() = binding.helperText

    /**
     * Any non-empty message makes the field mandatory; an empty one turns it off.
     */
    var mandatoryErrorMessage = ""
        set(value) {
            mandatory = value.isNotEmpty()
            field = value
        }

    var hintMessage = ""
        set(value) {
            binding.editText.hint = value
            binding.label.text = value
            // Invisible rather than gone, so the label keeps its space and the layout does not
            // jump when it appears.
            binding.label.invisible()
            field = value
        }

    // shown when a validator rejects the input
    var regexErrorMessage = ""

    var toolTipMessage = ""

    fun setInputFilters(vararg filters: InputFilter) {
        binding.editText.filters = filters
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        editListener?.beforeTextChanged(s, start, count, after)
    }

    fun setEditTextId(editTextId: Int) {
        require(editTextId != 0) { "Please provide editTextId" }
        binding.editText.id = editTextId
    }

    fun setListener(editListener: EditTextListener) {
        this.editListener = editListener
    }

    /**
     * A null drawable leaves the current icon as it is.
     */
    fun setRightIcon(drawable: Drawable?) {
        if (drawable != null) {
            binding.rightIconView.show()
            rightDrawable = drawable
            binding.rightIconView.setImageDrawable(drawable)
        }
    }

    enum class LineType {
        DEFAULT,
        HIGHLIGHTED,
        ERROR,
        DATA
    }

    // flags: 1 = card number, 2 = expiry date, 4 = e-mail address
    fun applyValidatorFlags(flags: Int) {
        if ((flags and 1) == 1) {
            addValidators(CardValidator())
        }
        if ((flags and 2) == 2) {
            addValidators(ExpiryDateValidator())
            // This replaces any earlier listener. A later setListener call replaces this one,
            // which ends the expiry formatting.
            setListener(object : EditTextListener() {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // While the expiry text is not being rewritten, the start and inserted count
                    // of each edit are kept in minLength and maxLength for onTextChanged. valid is
                    // true only during the rewrite, which keeps the nested callbacks from touching
                    // them.
                    for (validator in validators) {
                        if (validator is ExpiryDateValidator) {
                            if (!validator.valid) {
                                validator.minLength = start
                                validator.maxLength = after
                            }
                            break
                        }
                    }
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    for (validator in validators) {
                        if (validator is ExpiryDateValidator && !s.isEmpty()) {
                            if (!validator.valid) {
                                // strip the slash; it is put back after the month below
                                var text = s.toString().replace("/", "")
                                // The month and year digits arrive with the slash removed. A
                                // change at position 2 that inserts nothing means the slash itself
                                // was deleted, so the digit before it is dropped too. For example,
                                // "12/34" losing its slash gives "1234", then "134", and minLength
                                // falls from 2 to 1.
                                if (text.length >= 3 && validator.minLength == 2 && validator.maxLength == 0) {
                                    // deleting the slash also deletes the digit before it
                                    validator.minLength -= 1
                                    text = text.substring(0, 1) + text.substring(2)
                                }
                                val updated = StringBuilder(validator.extractMonth(text))
                                // Reads as (month has two characters and something was inserted)
                                // or (more than two digits). Typing "12" gives "12/", while
                                // deleting back to "12" adds no slash, so the user can keep
                                // deleting.
                                if (updated.length == 2 && validator.maxLength > 0 || text.length > 2) {
                                    updated.append("/")
                                }
                                updated.append(validator.extractYear(text))
                                val newText = updated.toString()
                                // cursor position for the formatted text
                                val selection = validator.clampDigits(
                                    newText.length, validator.minLength, validator.maxLength, 5
                                )
                                //don't trigger recursively
                                validator.valid = true
                                validator.editText.setText(newText)
                                validator.editText.setSelection(selection)
                                validator.valid = false
                            }
                            break
                        }
                    }
                }
            })
        }
        if ((flags and 4) == 4) {
            addValidators(
                RegexValidator(
                    pattern = Patterns.EMAIL_ADDRESS
                )
            )
        }
    }

    /**
     * Duplicates are not filtered; each added validator runs.
     */
    fun addValidators(vararg validators: InputValidator) {
        this.validators.addAll(validators)
    }

    /**
     * color is a color resource id, resolved here. An empty message still ends with the view
     * invisible, keeping its space. Error text is announced with a prefix and shown with an icon:
     * errorDrawable if set, otherwise the warning icon.
     */
    fun setHelperText(message: String, color: Int = R.color.charcoal, showError: Boolean = false) {
        if (showError) {
            binding.helperText.contentDescription = context.getString(R.string.error_text) + ", " + message
            binding.helperText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            errorDrawable?.let {
                binding.helperText.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
            } ?: binding.helperText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_warning_24,
                0,
                0,
                0
            )
        } else {
            binding.helperText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.helperText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        binding.helperText.show()
        binding.helperText.text = message
        binding.helperText.setTextColor(context.getColor(color))
        if (message.isEmpty()) {
            binding.helperText.invisible()
        }
    }

    /**
     * Empty, unfocused input gets HeadingD; otherwise TextLeading.
     */
    fun updateHintAppearance() {
        val inputText = binding.editText.text
        if (inputText.isEmpty() && !binding.editText.hasFocus()) {
            binding.editText.setTextAppearance(R.style.HeadingD)
            binding.editText.setHintTextColor(context.getColor(R.color.black))
        } else {
            binding.editText.setTextAppearance(R.style.TextLeading)
            binding.editText.setHintTextColor(context.getColor(R.color.charcoal))
        }
    }

    /**
     * The label is shown whenever there is text or focus. animationRunning lets a transition start
     * again even when the label's visibility already matches the target, so a quick focus change
     * can turn it around mid-way.
     */
    fun updateLabelState() {
        val hasText = binding.editText.text.isNotEmpty()
        val isFocused = binding.editText.isFocused
        binding.label.isActivated = isFocused
        if (hasText || isFocused) {
            // show label as hint, hide hint
            if (!isVisible(binding.label) || animationRunning) {
                if (animate) {
                    if (labelAnimator != null) {
                        labelAnimator!!.b()
                    }
                    binding.label.show()
                    val animator = ViewCompat.animate(binding.label)
                    animator.i(0f)
                    animator.c(animationDelay.toLong())
                    animator.e(null)
                    animator.setInterpolator(mInterpolator)
                    animator.a.get()?.animate()?.withEndAction(EditTextAnimationStopTask(this))
                    labelAnimator = animator
                    animator.h()
                    animationRunning = true
                } else {
                    binding.label.show()
                }
                // The hint is cleared so that it and the label are never shown together.
                binding.editText.hint = null
            }
        } else {
            // hide label as hint
            // show hint
            if (isVisible(binding.label) || animationRunning) {
                if (animate) {
                    if (labelAnimator != null) {
                        labelAnimator!!.b()
                    }
                    val animator = ViewCompat.animate(binding.label)
                    animator.i(binding.label.height.toFloat())
                    animator.c(animationDelay.toLong())
                    val hintUpdater = EditTextHintUpdater(binding, this)
                    animator.a.get()?.let { animator.f(it, hintUpdater) }
                    animator.setInterpolator(mInterpolator)
                    animator.a.get()?.animate()?.withEndAction(EditTextAnimationResetTask(this))
                    labelAnimator = animator
                    animationRunning = true
                    animator.h()
                } else {
                    binding.label.invisible()
                    binding.editText.hint = hintMessage //place the hint back into the edit box
                }
            }
        }
    }

    /**
     * hasErrorShown is true only while the line type is ERROR.
     */
    fun setLineType(type: LineType) {
        hasErrorShown = false
        lineType = type
        var color = R.color.charcoal
        var height = R.dimen.separator_height_default
        when (type) {
            LineType.ERROR -> {
                color = R.color.crimson
                hasErrorShown = true
            }
            LineType.DEFAULT -> {}
            LineType.HIGHLIGHTED -> {
                color = R.color.primary_color
                height = R.dimen.separator_height_activated
            }
            LineType.DATA -> {
                color = R.color.black
            }
        }
        binding.editLine.setBackgroundColor(context.getColor(color))
        binding.editLine.layoutParams.height = resources.getDimension(height).toInt()
    }

    /**
     * Stops at the first failing validator. onValidationResult is called for each one up to and
     * including it. An empty list counts as valid.
     */
    fun runValidators(): Boolean {
        var isValid = true
        for (validator in validators) {
            isValid = validator.validate(binding.editText)
            editListener?.onValidationResult(isValid, validator)
            if (!isValid) {
                return false
            }
        }
        return isValid
    }

    /**
     * The mandatory check trims, so whitespace-only input fails, and it returns before any
     * validator runs. With focus true, the layout itself, not the inner EditText, requests focus.
     */
    fun validate(focus: Boolean = false): Boolean {
        setLineType(LineType.DEFAULT)
        if (mandatory) {
            val text = binding.editText.text
            if (text.trim().isEmpty()) {
                setHelperText(mandatoryErrorMessage, R.color.crimson, true)
                setLineType(LineType.ERROR)
                if (focus) {
                    requestFocus()
                }
                return false
            }
        }
        if (runValidators()) {
            if (binding.editText.hasFocus()) {
                setLineType(LineType.HIGHLIGHTED)
            } else {
                setLineType(LineType.DATA)
            }
            return true
        } else {
            setHelperText(regexErrorMessage, R.color.crimson, true)
            setLineType(LineType.ERROR)
            if (focus) {
                requestFocus()
            }
            return false
        }
    }

    /**
     * Focus is requested before the text is set, so updateLabelState, run by the inputText setter,
     * sees the field as focused. validate() repaints the error message for a saved ERROR state and
     * can itself change lineType. The last call applies whichever value is current then.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        lineType = state.lineType
        binding.editText.id = state.editTextId
        toolTipMessage = state.toolTip
        regexErrorMessage = state.regexError
        if (state.hasFocus) {
            binding.editText.requestFocus()
        }
        inputText = state.text
        if (lineType == LineType.ERROR) {
            validate()
        }
        setLineType(lineType)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.editTextId = binding.editText.id
        savedState.hasFocus = binding.editText.hasFocus()
        savedState.lineType = lineType
        savedState.text = binding.editText.text.toString()
        savedState.toolTip = toolTipMessage
        savedState.regexError = regexErrorMessage
        return savedState
    }

    /**
     * Fields are read in the same order they are written. All strings are written non-null, so the
     * !! reads hold for parcels written here.
     */
    class SavedState : View.BaseSavedState {
        var editTextId: Int = 0
        var hasFocus: Boolean = false
        var lineType = LineType.DEFAULT
        var text = ""
        var toolTip = ""
        var regexError = ""

        constructor(superState: Parcelable?) : super(superState)

        private constructor(`in`: Parcel) : super(`in`) {
            this.editTextId = `in`.readInt()
            this.hasFocus = `in`.readInt() != 0 && true
            this.lineType = LineType.valueOf(`in`.readString()!!)
            this.text = `in`.readString()!!
            this.toolTip = `in`.readString()!!
            this.regexError = `in`.readString()!!
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(this.editTextId)
            out.writeInt(if (this.hasFocus) 1 else 0)
            out.writeString(this.lineType.name)
            out.writeString(this.text)
            out.writeString(this.toolTip)
            out.writeString(this.regexError)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(`in`: Parcel): SavedState {
                return SavedState(`in`)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The helper goes back to the tooltip only when the input passes or the field has focus. An
     * error therefore stays on an unfocused field until its input becomes valid. Every keystroke
     * runs all validators and reports each result to the listener.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        updateHintAppearance()
        if (runValidators() || binding.editText.hasFocus()) {
            if (binding.editText.hasFocus()) {
                setLineType(LineType.HIGHLIGHTED)
            }
            setHelperText(toolTipMessage, R.color.charcoal)
        }
        // With no right drawable, the icon is hidden again on each change.
        rightDrawable?.let {
            binding.rightIconView.setImageDrawable(rightDrawable)
        } ?: binding.rightIconView.hide()
        editListener?.onTextChanged(s, start, before, count)
    }

    /**
     * Fails construction, naming the resource of any view the layout lacks.
     */
    private fun missing(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))


    /**
     * updateLabelState clears the EditText hint while the label shows, so the hint then falls back
     * to the label text. Any helper text is appended after "Error,". For example, empty input,
     * label "Email" and helper "Required" give "Email. Error, Required".
     */
    class AccessibilityHelper(private val layout: SymetiaEditText) : AccessibilityDelegateCompat() {

        /**
         * @see android.view.View.AccessibilityDelegate.onInitializeAccessibilityNodeInfo
         * @see android.view.accessibility.AccessibilityNodeInfo
         */
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            val binding = layout.binding
            val text = binding.editText.text?.toString()
            val error = binding.helperText.text?.toString()
            var hint = binding.editText.hint?.toString() ?: binding.label.text?.toString()
            if (!error.isNullOrEmpty()) {
                hint += ". Error, $error"
            }
            val description = (if (text.isNullOrEmpty()) hint else text)

            info.b.text = description
            if (!TextUtils.isEmpty(hint)) {
                // hint text is set on its own from API level 26 (Android O)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    info.r(hint)
                } else {
                    val text2 = if (text.isNullOrEmpty()) hint else "$text, $hint"
                    info.b.text = text2
                }
                info.t(text.isNullOrEmpty())
            }
        }
    }

    /**
     * Every callback defaults to doing nothing; only one listener is held at a time.
     */
    abstract class EditTextListener {
        open fun afterTextChanged(s: Editable) {}
        open fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        open fun onValidationResult(valid: Boolean, validator: InputValidator) {}
        open fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    }
}
