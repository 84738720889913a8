/*
 * Opens a date picker on click. When the field's dobFlag is set, a new dialog is built from the
 * field's calendar; otherwise the prebuilt dialog passed in is shown.
 */
package app.textfield

import android.app.DatePickerDialog
import android.view.View
import com.symetia.designsystem.textfields.TextField

/**
 * OnClick listener for launching a date picker.
 */
class DatePickerClickListener(val textField: TextField, val listener: DatePickerDialog.OnDateSetListener, val dialog: DatePickerDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        // This branch builds a new dialog on every click, so the dialog reflects the field's
        // current calendar.
        if (textField.dobFlag) {
            // get calendar instance
            val calendar = textField.calendar
            this@DatePickerClickListener.textField.createDatePickerDialog(listener, calendar, this@DatePickerClickListener.textField.dobFlag).show()
        } else {
            dialog.show()
        }
    }
}
