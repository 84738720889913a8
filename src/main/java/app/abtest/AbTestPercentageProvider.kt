/*
 * Gives each install a stable A/B test percentage from 0 to 100. It is drawn on the first call,
 * stored as a string in shared preferences and read back afterwards.
 */
package app.abtest

import android.content.Context
import android.content.SharedPreferences

class AbTestPercentageProvider(val context: Context, private val sharedPreferences: SharedPreferences) {
    fun getPercentage(): String {
        var percentage = sharedPreferences.getString("abTestPercentage", "-1")

        // A new percentage is drawn once and stored for later calls
        if (percentage == "-1") {
            percentage = (0..100).random().toString()
            val editor = sharedPreferences.edit()
            editor.putString("abTestPercentage", percentage)
            editor.apply()
        }
        return percentage ?: "-1"
    }
}
