/*
 * Adapts a Snackbar into a View click callback that dismisses it.
 */
package app.factory.repository.cache

import android.view.View
import com.google.android.material.snackbar.Snackbar

class DismissSnackbarAction(private val snackbar: Snackbar) : (View) -> Unit {
    override operator fun invoke(view: View) {
        snackbar.dismiss()
    }
}
