package com.symetia.designsystem.textfields;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import java.util.Calendar;

import app.input.field.TextFieldValidator;
import app.textfield.TextFieldEditorActionListener;
import app.textfield.TextFieldInteractor;

import com.dalvevan.mobile.norririx.R;

/**
 * Labelled input field of the design system. An input helper ([TextFieldValidator]) gives the
 * label, input type, length, allowed characters and help text, and validates the input when the
 * field loses focus or the keyboard action is pressed.
 */
public class TextField extends LinearLayout implements TextFieldInteractor {

    @NonNull
    public final TextFieldBinding binding;

    /** Date of birth: the date picker offers no date after today. */
    public boolean dobFlag = false;

    private final Calendar calendar = Calendar.getInstance();

    @Nullable
    private TextFieldValidator inputHelper;

    /** Set by the helper once the input was edited; nothing reads it yet. */
    private boolean dirty = false;

    @Nullable
    private Integer helpTextResource;

    public TextField(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.view_text_field, this, false);
        addView(view);
        binding = TextFieldBinding.bind(view);
    }

    /**
     * Runs the focus handling of the field's input helper. [focusLeft] true formats and validates
     * the input, as when the field loses focus; false strips display separators for editing.
     */
    public static void handleFocusChange(@NonNull TextField textField, boolean focusLeft) {
        TextFieldValidator helper = textField.inputHelper;
        if (helper != null) {
            helper.onFocusChanged(!focusLeft, helper);
        }
    }

    public void setupInputHelper(@NonNull TextFieldValidator helper) {
        inputHelper = helper;
        helper.setTextFieldInteractor(this);
        binding.textFieldLabel.setText(helper.getLabelResource());
        binding.inputET.setInputType(helper.getInputType());
        String allowedCharacters = helper.getAllowedCharacters();
        if (allowedCharacters != null) {
            binding.inputET.setKeyListener(DigitsKeyListener.getInstance(allowedCharacters));
        }
        Integer maxLength = helper.getMaxLength();
        if (maxLength != null) {
            setFieldLength(maxLength);
        }
        Integer helpText = helper.getHelpTextResource();
        if (helpText != null) {
            setHelpText(helpText);
        }
        binding.inputET.setOnFocusChangeListener(
                (view, hasFocus) -> handleFocusChange(this, !hasFocus));
        binding.inputET.setOnEditorActionListener(new TextFieldEditorActionListener(this));
    }

    public void setHelpText(@StringRes int resource) {
        helpTextResource = resource;
        showHelpText();
    }

    /**
     * Checks the input now: a required field must not be empty, and non-empty input must match
     * the helper's pattern. Errors are shown below the field.
     */
    public boolean isValid() {
        TextFieldValidator helper = inputHelper;
        if (helper == null) {
            return !getInputValue().isEmpty();
        }
        if (!helper.validate(true)) {
            return false;
        }
        return getInputValue().isEmpty() || helper.validatePattern("", "");
    }

    @NonNull
    public Calendar getCalendar() {
        return calendar;
    }

    @NonNull
    public DatePickerDialog createDatePickerDialog(@NonNull DatePickerDialog.OnDateSetListener listener,
            @NonNull Calendar calendar, boolean dobFlag) {
        DatePickerDialog dialog = new DatePickerDialog(getContext(), listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (dobFlag) {
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        return dialog;
    }

    private void showHelpText() {
        binding.textFieldHelper.setTextColor(ContextCompat.getColor(getContext(), R.color.textTertiary));
        if (helpTextResource != null) {
            binding.textFieldHelper.setText(helpTextResource);
            binding.textFieldHelper.setVisibility(VISIBLE);
        } else {
            binding.textFieldHelper.setVisibility(GONE);
        }
    }

    private void showError(@NonNull CharSequence message) {
        binding.textFieldHelper.setTextColor(ContextCompat.getColor(getContext(), R.color.iconError));
        binding.textFieldHelper.setText(message);
        binding.textFieldHelper.setVisibility(VISIBLE);
    }

    // TextFieldInteractor

    /** The input without the helper's display separators. */
    @Override
    @NonNull
    public String getInputValue() {
        String value = getFormattedInputValue();
        String separator = inputHelper != null ? inputHelper.getSeparator() : null;
        return separator != null && !separator.isEmpty() ? value.replace(separator, "") : value;
    }

    @Override
    @NonNull
    public String getFormattedInputValue() {
        return binding.inputET.getText().toString();
    }

    @Override
    public void setInputValue(@NonNull String value) {
        binding.inputET.setText(value);
        binding.inputET.setSelection(binding.inputET.getText().length());
    }

    @Override
    public void setFieldLength(int maxLength) {
        binding.inputET.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    public boolean isRequired() {
        return true;
    }

    @Override
    public void setErrorResource(@Nullable Integer resource) {
        if (resource == null) {
            showHelpText();
        } else {
            showError(getResources().getString(resource));
        }
    }

    @Override
    public void setErrorStringResource(@Nullable String message) {
        if (message == null) {
            showHelpText();
        } else {
            showError(message);
        }
    }

    @Override
    public void setSelection(int position) {
        binding.inputET.setSelection(position);
    }

    @Override
    public void setTexFieldDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
