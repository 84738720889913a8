/*
 * Carries the single required Service argument for the options fragment and converts it to and
 * from a Bundle under the key "param_service". toBundle stores the Service as a Parcelable.
 * fromBundle reads it back and fails fast instead of returning a partial object, so the key must
 * be present with a non-null value.
 */
package app.factory.repository.dispatch

import android.os.Bundle
import android.os.Parcelable
import com.symetia.android.myt.services.model.Service
import java.io.Serializable

data class ServiceSummaryOptionsFragmentArgs(
    val paramService: Service
) {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("param_service", paramService)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceSummaryOptionsFragmentArgs {
            // The bundle gets this class's loader so the parcelled Service class can be resolved
            // when it is read back.
            bundle.classLoader = ServiceSummaryOptionsFragmentArgs::class.java.classLoader
            val paramService: Service?
            if (bundle.containsKey("param_service")) {
                // Only a Service that is Parcelable or Serializable is read. Otherwise fromBundle
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Service::class.java) ||
                    Serializable::class.java.isAssignableFrom(Service::class.java)) {
                    // If the stored value is not a Service, this cast throws ClassCastException.
                    paramService = bundle.get("param_service") as Service?
                } else {
                    throw UnsupportedOperationException(Service::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected with IllegalArgumentException.
                if (paramService == null) {
                    throw IllegalArgumentException("Argument \"param_service\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key is also rejected with IllegalArgumentException, since there is no
                // default to fall back on.
                throw IllegalArgumentException("Required argument \"param_service\" is missing and does not have an android:defaultValue")
            }
            return ServiceSummaryOptionsFragmentArgs(paramService)
        }
    }
}
