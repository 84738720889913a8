/*
 * Turns on Crashlytics crash data collection every time an instance is constructed.
 */
package app.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashReporting(name: String) {

    init {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    companion object
}
