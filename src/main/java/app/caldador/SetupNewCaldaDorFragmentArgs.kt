/*
 * Converts the new auto recharge screen's four arguments to and from a Bundle. toBundle writes
 * every field, including isOtherRecharge, so a round trip keeps all values. fromBundle checks the
 * keys in declaration order and throws IllegalArgumentException at the first one that is missing
 * or holds null, so an empty Bundle reports eligibleCaldaDor.
 */
package app.caldador

import android.os.Bundle
import android.os.Parcelable
import com.symetia.android.myt.services.model.EligibleCaldaDor
import com.symetia.android.myt.services.model.Service
import java.io.Serializable

/**
 * Arguments for the new auto recharge screen. eligibleCaldaDor, param_service and
 * showChangeService are required, and isOtherRecharge is optional. param_service uses the same key
 * as the offers screen's arguments.
 */
data class SetupNewCaldaDorFragmentArgs constructor(
    val eligibleCaldaDor: EligibleCaldaDor,
    val paramService: Service,
    val showChangeService: Boolean,
    val isOtherRecharge: Boolean
) {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Each object is stored as a Parcelable when its class implements that interface, and as a
        // Serializable otherwise. An unsupported class throws before any later field is written.
        if (Parcelable::class.java.isAssignableFrom(EligibleCaldaDor::class.java)) {
            result.putParcelable("eligibleCaldaDor", this.eligibleCaldaDor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EligibleCaldaDor::class.java)) {
            result.putSerializable("eligibleCaldaDor", this.eligibleCaldaDor as Serializable)
        } else {
            throw UnsupportedOperationException(EligibleCaldaDor::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Service goes through the same Parcelable-then-Serializable check, independently of the
        // branch taken above for EligibleCaldaDor.
        if (Parcelable::class.java.isAssignableFrom(Service::class.java)) {
            result.putParcelable("param_service", this.paramService as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Service::class.java)) {
            result.putSerializable("param_service", this.paramService as Serializable)
        } else {
            throw UnsupportedOperationException(Service::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Booleans are written with putBoolean, matching the getBoolean reads in fromBundle.
        result.putBoolean("showChangeService", this.showChangeService)
        result.putBoolean("isOtherRecharge", this.isOtherRecharge)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupNewCaldaDorFragmentArgs {
            // The class loader lets the Bundle rebuild the stored EligibleCaldaDor and Service
            // when it is unparcelled.
            bundle.setClassLoader(SetupNewCaldaDorFragmentArgs::class.java.classLoader)
            val __eligibleCaldaDor : EligibleCaldaDor?
            if (bundle.containsKey("eligibleCaldaDor")) {
                // The interface check repeats the toBundle rule, so a class that could never have
                // been written throws UnsupportedOperationException here instead of failing on the
                // cast.
                if (Parcelable::class.java.isAssignableFrom(EligibleCaldaDor::class.java) ||
                        Serializable::class.java.isAssignableFrom(EligibleCaldaDor::class.java)) {
                    // bundle.get returns the stored object whichever of the two ways it was put,
                    // and the null check below keeps the result non-null.
                    __eligibleCaldaDor = bundle.get("eligibleCaldaDor") as EligibleCaldaDor?
                    if (__eligibleCaldaDor == null) {
                        throw IllegalArgumentException("Argument \"eligibleCaldaDor\" is marked as non-null but was " +
                                "passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(EligibleCaldaDor::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eligibleCaldaDor\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __paramService : Service?
            if (bundle.containsKey("param_service")) {
                if (Parcelable::class.java.isAssignableFrom(Service::class.java) ||
                        Serializable::class.java.isAssignableFrom(Service::class.java)) {
                    // This is the same read as above; a present key holding null is rejected
                    // rather than passed to the non-null constructor parameter.
                    __paramService = bundle.get("param_service") as Service?
                    if (__paramService == null) {
                        throw IllegalArgumentException("Argument \"param_service\" is marked as non-null but was " +
                                "passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Service::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param_service\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __showChangeService : Boolean
            // containsKey guards the read because getBoolean alone returns false for a missing key
            // and could not tell an absent key from false.
            if (bundle.containsKey("showChangeService")) {
                __showChangeService = bundle.getBoolean("showChangeService")
            } else {
                throw IllegalArgumentException("Required argument \"showChangeService\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // Optional argument, defaults to false
            val __isOtherRecharge : Boolean
            // For example, a Bundle built without isOtherRecharge yields false here, while one
            // produced by toBundle from an instance holding true yields true.
            if (bundle.containsKey("isOtherRecharge")) {
                __isOtherRecharge = bundle.getBoolean("isOtherRecharge")
            } else {
                __isOtherRecharge = false
            }
            return SetupNewCaldaDorFragmentArgs(__eligibleCaldaDor, __paramService, __showChangeService,
                __isOtherRecharge)
        }
    }
}
