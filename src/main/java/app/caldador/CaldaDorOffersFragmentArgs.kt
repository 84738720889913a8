/*
 * Converts the offers screen's two required arguments to and from a Bundle: a Service under
 * param_service and a Boolean under showChangeService. fromBundle reads param_service first, so
 * when both keys are missing the exception names param_service.
 */
package app.caldador

import android.os.Bundle
import android.os.Parcelable
import com.symetia.android.myt.services.model.Service
import java.io.Serializable

data class CaldaDorOffersFragmentArgs(
    val paramService: Service,
    val showChangeService: Boolean
) {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Service is stored as a Parcelable when it implements that interface, and as a
        // Serializable otherwise. Any other type throws before showChangeService is written.
        if (Parcelable::class.java.isAssignableFrom(Service::class.java)) {
            result.putParcelable("param_service", this.paramService as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Service::class.java)) {
            result.putSerializable("param_service", this.paramService as Serializable)
        } else {
            throw UnsupportedOperationException(Service::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("showChangeService", this.showChangeService)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CaldaDorOffersFragmentArgs {
            // The class loader lets the Bundle rebuild the stored Service when it is unparcelled.
            bundle.setClassLoader(CaldaDorOffersFragmentArgs::class.java.classLoader)
            val __paramService : Service?
            if (bundle.containsKey("param_service")) {
                if (Parcelable::class.java.isAssignableFrom(Service::class.java) ||
                        Serializable::class.java.isAssignableFrom(Service::class.java)) {
                    // A key that is present but holds null is rejected below, so the returned args
                    // never carry a null Service.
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
            // containsKey is checked because getBoolean returns false for a missing key, which
            // would hide an absent argument.
            if (bundle.containsKey("showChangeService")) {
                __showChangeService = bundle.getBoolean("showChangeService")
            } else {
                throw IllegalArgumentException("Required argument \"showChangeService\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return CaldaDorOffersFragmentArgs(__paramService, __showChangeService)
        }
    }
}
