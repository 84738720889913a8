/*
 * Function that dismisses the held snackbar and ignores the view it receives.
 */
package app.cms.events

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackbarDismissFunction(private val snackbar: Snackbar) : (View) -> Unit {
    override fun invoke(view: View) {
        snackbar.dismiss()
    }
}
