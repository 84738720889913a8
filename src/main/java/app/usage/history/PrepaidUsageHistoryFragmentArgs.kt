/*
 * Rebuilds the fragment's two string arguments from a Bundle. Both keys must be present and
 * non-null, or an IllegalArgumentException is thrown. serviceId is checked first, so when both
 * keys are missing the error names serviceId.
 */
package app.usage.history

import android.os.Bundle

data class PrepaidUsageHistoryFragmentArgs(val serviceId: String, val accountUuid: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrepaidUsageHistoryFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = PrepaidUsageHistoryFragmentArgs::class.java.classLoader
            val serviceId: String?
            if (bundle.containsKey("serviceId")) {
                serviceId = bundle.getString("serviceId")
                // A key that is present but holds null gets a different message from a key that is
                // absent.
                if (serviceId == null) {
                    throw IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.")
                } else {
                    return if (bundle.containsKey("accountUuid")) {
                        val accountUuid: String = bundle.getString("accountUuid")
                            ?: throw IllegalArgumentException("Argument \"accountUuid\" is marked as non-null but was passed a null value.")
                        PrepaidUsageHistoryFragmentArgs(serviceId, accountUuid)
                    } else {
                        throw IllegalArgumentException(
                            "Required argument \"accountUuid\" is missing and does not have an android:defaultValue"
                        )
                    }
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"serviceId\" is missing and does not have an android:defaultValue"
                )
            }
        }
    }
}
