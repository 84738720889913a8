package core.logging.android.ext

import android.util.Log

/** Writes this text to the debug log. */
fun String.debug() {
    Log.d("NorriRix", this)
}
