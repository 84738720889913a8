/*
 * Holds the two navigation arguments of the itemised usage history screen and rebuilds them from a
 * Bundle, requiring both keys to be present and non-null and throwing IllegalArgumentException
 * otherwise.
 */
package app.usage.history

import android.os.Bundle
import android.os.Parcelable
import com.symetia.android.myt.services.model.StrategicItemisedUsageHistoryRequest
import java.io.Serializable

data class StrategicPrepaidItemisedUsageHistoryFragmentArgs(
    val itemisedRequest: StrategicItemisedUsageHistoryRequest,
    val monthLabel: String
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ArgsParser.fromBundle(bundle)
    }

    object ArgsParser {

        @JvmStatic
        fun fromBundle(bundle: Bundle): StrategicPrepaidItemisedUsageHistoryFragmentArgs {
            // The class loader is set so the stored request object can be unmarshalled with this
            // app's classes.
            bundle.classLoader = StrategicPrepaidItemisedUsageHistoryFragmentArgs::class.java.classLoader
            val param1: String = "itemisedRequest"
            if (bundle.containsKey(param1)) {
                val request = StrategicItemisedUsageHistoryRequest::class.java
                // The check runs on the request class, not on the stored value, so it throws only
                // if that class implements neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(request) && !Serializable::class.java.isAssignableFrom(request)) {
                    throw UnsupportedOperationException(request.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A key that is present but holds null is rejected with its own message,
                    // separate from a missing key.
                    val request2 = bundle.get(param1) as StrategicItemisedUsageHistoryRequest?
                        ?: throw IllegalArgumentException("Argument \"itemisedRequest\" is marked as non-null but was passed a null value.")
                    val param2: String = "monthLabel"
                    // monthLabel is read only after itemisedRequest is resolved, so a bundle
                    // missing both reports the request first.
                    return if (bundle.containsKey(param2)) {
                        val label = bundle.getString(param2)
                            ?: throw IllegalArgumentException("Argument \"monthLabel\" is marked as non-null but was passed a null value.")
                        StrategicPrepaidItemisedUsageHistoryFragmentArgs(request2, label)
                    } else {
                        throw IllegalArgumentException("Required argument \"monthLabel\" is missing and does not have an android:defaultValue")
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemisedRequest\" is missing and does not have an android:defaultValue")
            }
        }

    }
}
