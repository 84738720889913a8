/*
 * Converts the offers bottom sheet's argument to and from a Bundle. toBundle stores the
 * EligibleCaldaDor as a Parcelable when the class implements that interface, and as a Serializable
 * otherwise. fromBundle reads it back with this class's loader. Both directions throw rather than
 * return a partial object.
 */
package app.caldador

import android.os.Bundle
import android.os.Parcelable
import com.symetia.android.myt.services.model.EligibleCaldaDor
import java.io.Serializable

/**
 * Holds the bottom sheet's one required argument under the key "eligibleCaldaDorData".
 * toBundle and fromBundle must use the same key.
 */
data class CaldaDorOffersBottomSheetFragmentArgs(
    val eligibleCaldaDorData: EligibleCaldaDor
) {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a class implementing both is always
        // written as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(EligibleCaldaDor::class.java)) {
            result.putParcelable("eligibleCaldaDorData", this.eligibleCaldaDorData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EligibleCaldaDor::class.java)) {
            result.putSerializable("eligibleCaldaDorData", this.eligibleCaldaDorData as Serializable)
        } else {
            throw UnsupportedOperationException(EligibleCaldaDor::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CaldaDorOffersBottomSheetFragmentArgs {
            // Sets the class loader so the Bundle can rebuild the stored EligibleCaldaDor when it
            // is unparcelled.
            bundle.setClassLoader(CaldaDorOffersBottomSheetFragmentArgs::class.java.classLoader)
            val __eligibleCaldaDorData : EligibleCaldaDor?
            if (bundle.containsKey("eligibleCaldaDorData")) {
                if (Parcelable::class.java.isAssignableFrom(EligibleCaldaDor::class.java) ||
                        Serializable::class.java.isAssignableFrom(EligibleCaldaDor::class.java)) {
                    // bundle.get returns the value whichever way it was stored, so one read serves
                    // both the Parcelable and the Serializable branch of toBundle.
                    __eligibleCaldaDorData =
                        bundle.get("eligibleCaldaDorData") as EligibleCaldaDor?
                    if (__eligibleCaldaDorData == null) {
                        throw IllegalArgumentException("Argument \"eligibleCaldaDorData\" is marked as non-null but was " +
                                "passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(EligibleCaldaDor::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key and a stored null fail with the same exception type but with
                // different messages.
                throw IllegalArgumentException("Required argument \"eligibleCaldaDorData\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return CaldaDorOffersBottomSheetFragmentArgs(__eligibleCaldaDorData)
        }
    }
}
