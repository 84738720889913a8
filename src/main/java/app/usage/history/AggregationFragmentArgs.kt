/*
 * Holds the three arguments of the usage history aggregation screen and rebuilds them from a
 * Bundle. fromBundle reads usageType, serviceId and accountUuid in that order and stops at the
 * first problem. A missing key or a null value throws IllegalArgumentException. If UsageType is
 * neither Parcelable nor Serializable, it throws UnsupportedOperationException. equals and
 * hashCode both use all three fields, so instances built from equal values compare equal and hash
 * alike.
 */
package app.usage.history

import android.os.Bundle
import android.os.Parcelable
import com.symetia.android.myt.services.model.UsageType
import java.io.Serializable

class AggregationFragmentArgs(
        val usageType: UsageType,
        val serviceId: String,
        val accountUuid: String
) {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AggregationFragmentArgs {
            // Set before any read so that Parcelable or Serializable values such as the UsageType
            // can be resolved with the app's class loader when the bundle unparcels.
            bundle.classLoader = AggregationFragmentArgs::class.java.classLoader
            val __usageType : UsageType?
            if (bundle.containsKey("usageType")) {
                // This tests the UsageType class, not the stored value, so every call takes the
                // same branch. An enum passes through the Serializable test because Java enums are
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(UsageType::class.java) ||
                    Serializable::class.java.isAssignableFrom(UsageType::class.java)) {
                    // A non-null value of another type under this key fails the cast with
                    // ClassCastException rather than being treated as null.
                    __usageType = bundle.get("usageType") as UsageType?
                } else {
                    throw UnsupportedOperationException(
                        (UsageType::class.java.name +
                                " must implement Parcelable or Serializable or must" +
                                " be an Enum."))
                }
                // A key that is present but holds null is rejected here, separately from the
                // missing-key case below.
                if (__usageType == null) {
                    throw IllegalArgumentException("Argument \"usageType\" is marked as non-null but was " +
                            "passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"usageType\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __serviceId : String?
            if (bundle.containsKey("serviceId")) {
                // Bundle.getString also returns null when the stored value is not a String, so a
                // value of the wrong type is rejected by the null check below.
                __serviceId = bundle.getString("serviceId")
                if (__serviceId == null) {
                    throw IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was " +
                            "passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __accountUuid : String?
            if (bundle.containsKey("accountUuid")) {
                __accountUuid = bundle.getString("accountUuid")
                if (__accountUuid == null) {
                    throw IllegalArgumentException("Argument \"accountUuid\" is marked as non-null but was " +
                            "passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountUuid\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // Every branch that could leave a value null has thrown by this point, so all three
            // locals are smart-cast to non-null here.
            return AggregationFragmentArgs(
                    usageType = __usageType,
                    serviceId = __serviceId,
                    accountUuid = __accountUuid
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AggregationFragmentArgs) return false

        if (usageType != other.usageType) return false
        if (serviceId != other.serviceId) return false
        if (accountUuid != other.accountUuid) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, as ((h(usageType) * 31) + h(serviceId))
     * * 31 + h(accountUuid).
     */
    override fun hashCode(): Int {
        var result = usageType.hashCode()
        result = 31 * result + serviceId.hashCode()
        result = 31 * result + accountUuid.hashCode()
        return result
    }

    override fun toString(): String {
        return "StrategicPrepaidUsageHistoryAggregationFragmentArgs(usageType=$usageType, " +
                "serviceId=$serviceId, accountUuid=$accountUuid)"
    }
}
