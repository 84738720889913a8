/*
 * Handles the validate button on the A/B test validator screen. It hides the keyboard, refreshes
 * the shown percentage, and evaluates the typed expression with the activity's parser. The outcome
 * appears in a snackbar, and an EmptyStackException from evaluation marks the input field as
 * invalid syntax instead.
 */
package app.devsettings

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import app.core.util.action
import app.ui.binding2.ActionButtonFormBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.util.SnackbarDuration
import com.google.android.material.snackbar.Snackbar
import java.util.EmptyStackException

class AbValidateClickListener(
    val binding: ActionButtonFormBinding,
    val activity: DevAbTestValidatorActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            activity.binding.container.windowToken,
            0
        )
        val inputText = binding.inputField.text.toString()
        // The percentage is re-read on every click, so it reflects the parser's current property
        // value rather than the one shown when the screen opened.
        binding.secondText.text = activity.getAssignedPercentText()

        try {
            // If evaluateChecked throws EmptyStackException, no snackbar is built and only the
            // field error is set.
            if (activity.abParser.evaluateChecked(inputText))
                showResultSnackbar(view, "Conditions met")
            else
                showResultSnackbar(view, "Conditions failed")

        } catch (e: EmptyStackException) {
            binding.inputField.error = "Invalid syntax"
        }
    }

    // Shows the result with a close action; stays open when persistent snackbars are enabled.
    private fun showResultSnackbar(view: View, message: String) {
        val duration = SnackbarDuration.LENGTH_DEFAULT
        val preferences = PreferenceManager.getDefaultSharedPreferences(view.context)
        // When the preference is off or has never been stored, the default is false and the
        // default length is used. When it is on, the snackbar stays until the close action
        // dismisses it.
        val durationValue = if (preferences.getBoolean("isPersistentSnackbarEnabled", false))
            SnackbarDuration.LENGTH_INDEFINITE else duration
        val snackbar = Snackbar.make(view, message, durationValue.timeInMs)
        // This lets longer messages wrap instead of being cut to one line.
        snackbar.view.findViewById<TextView>(R.id.snackbar_text).setSingleLine(false)
        snackbar.action(
            view.resources.getString(R.string.closeButton),
            ContextCompat.getColor(snackbar.context, R.color.duckegg)
        ) { snackbar.dismiss() }
        // The guard is needed because these accessibility properties exist only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            snackbar.view.isScreenReaderFocusable = true
            snackbar.view.isKeyboardNavigationCluster = true
        }
        snackbar.show()
    }
}
