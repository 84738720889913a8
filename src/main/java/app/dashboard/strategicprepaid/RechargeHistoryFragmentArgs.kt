/*
 * Reads the recharge history screen's two required string arguments, serviceId and accountUuid,
 * from a Bundle into an immutable value object.
 */
package app.dashboard.strategicprepaid

import android.os.Bundle

data class RechargeHistoryFragmentArgs(
    @JvmField val serviceId: String,
    @JvmField val accountUuid: String
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RechargeHistoryFragmentArgs {
            // The bundle's class loader is set before any value is read.
            bundle.setClassLoader(RechargeHistoryFragmentArgs::class.java.classLoader)

            // Each key must be present and non-null, or an IllegalArgumentException is thrown.
            // serviceId is checked first, so a bundle lacking both keys reports serviceId. An
            // empty string passes both checks.
            val __serviceId: String = if (bundle.containsKey("serviceId")) {
                val __serviceId = bundle.getString("serviceId")
                if (__serviceId == null) {
                    throw IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.")
                } else {
                    __serviceId
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            }

            val __accountUuid: String = if (bundle.containsKey("accountUuid")) {
                val __accountUuid = bundle.getString("accountUuid")
                if (__accountUuid == null) {
                    throw IllegalArgumentException("Argument \"accountUuid\" is marked as non-null but was passed a null value.")
                } else {
                    __accountUuid
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountUuid\" is missing and does not have an android:defaultValue")
            }

            // Only reached when both values were found and non-null.
            return RechargeHistoryFragmentArgs(__serviceId, __accountUuid)
        }
    }
}
