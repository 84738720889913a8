package app.account.login

import android.util.Log

/**
 * Profile data source whose outcomes are written to the log at info level.
 */
open class ProfileRepository {
    fun logi(message: String, args: Array<Any?>) {
        Log.i(javaClass.simpleName, String.format(message, *args))
    }
}
