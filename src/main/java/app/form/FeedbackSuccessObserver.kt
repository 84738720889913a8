/*
 * Reacts to the feedback event value: null or any value other than 100 does nothing, while 100
 * shows a multi-line success snackbar anchored to the main activity's bottom navigation. The
 * snackbar has a close action and, on Android P and later, screen-reader and keyboard-cluster
 * focus. Nothing appears when the host is not MainActivity or its bottom navigation is missing.
 */
package app.form

import android.os.Build
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.support.SupportFragment
import com.dalvevan.mobile.norririx.util.SnackbarDuration
import com.google.android.material.snackbar.Snackbar

class FeedbackSuccessObserver<T>(private val fragment: SupportFragment) : Observer<T> {

    override fun onChanged(maybeStatus: T) {
        (maybeStatus as Int?)?.let { status ->
            // 100 marks a successfully submitted feedback
            if (status == 100) {
                (fragment.activity as? MainActivity)?.binding?.bottomNavigationView?.let {
                    val message = fragment.getString(R.string.feedback_success)
                    val duration = SnackbarDuration.LENGTH_DEFAULT
                    val preferences = PreferenceManager.getDefaultSharedPreferences(it.context)
                    // Persistent snackbars stay until they are closed
                    val durationValue = if (preferences.getBoolean("isPersistentSnackbarEnabled", false))
                        SnackbarDuration.LENGTH_INDEFINITE else duration
                    val snack = Snackbar.make(it, message, durationValue.timeInMs)
                    // Lets long success text wrap instead of being cut to one line.
                    snack.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                        .setSingleLine(false)
                    val actionText = it.resources.getString(R.string.closeButton)
                    val textColor = ContextCompat.getColor(snack.context, R.color.duckegg)
                    snack.setAction(actionText) { snack.dismiss() }
                    snack.setActionTextColor(textColor)
                    // isScreenReaderFocusable exists only from API 28, so older releases skip this
                    // block.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        snack.view.isScreenReaderFocusable = true
                        snack.view.isKeyboardNavigationCluster = true
                    }
                    snack.show()
                }
            }
        }
    }
}
