/*
 * Writes the picked date into the text field as day/month/year text, padding day and month to two
 * digits, and places the cursor at the end.
 */
package app.textfield

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.symetia.designsystem.textfields.TextField
import java.util.Calendar

/**
 * Date set listener for the date picker.
 */
class DatePickerDateSetListener(val textField: TextField): DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = day
        val dayText = if (day.toString().length == 1) "0$day" else day
        // The picker's month is zero-based, so 1 is added before padding: day 5 with month 0
        // becomes 05/01.
        val monthText = if ((month + 1).toString().length == 1) "0" + (month + 1) else month + 1

        textField.binding.inputET.setText("$dayText/$monthText/$year")
        textField.binding.inputET.setSelection(textField.binding.inputET.text.length)
    }
}
