/*
 * Packs and unpacks the arguments of the manage auto recharge screen to and from a Bundle under
 * the keys param_service, showChangeService and promoType. toBundle and fromBundle use the same
 * keys, so a bundle written by one can be read by the other. Service must be stored as a
 * Parcelable or a Serializable, and both methods throw UnsupportedOperationException when it is
 * neither.
 */
package app.caldador

import android.os.Bundle
import android.os.Parcelable
import com.symetia.android.myt.services.model.Service
import java.io.Serializable

data class ManageCaldaDorFragmentArgs(
        val paramService: Service,
        val showChangeService: Boolean,
        val promoType: String?
) {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is tried first, so a Service implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Service::class.java)) {
            bundle.putParcelable("param_service", this.paramService as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Service::class.java)) {
            bundle.putSerializable("param_service", this.paramService as Serializable)
        } else {
            throw UnsupportedOperationException(Service::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        bundle.putBoolean("showChangeService", this.showChangeService)
        // A null promoType is still written, so the key exists and fromBundle reads it back as
        // null.
        bundle.putString("promoType", this.promoType)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageCaldaDorFragmentArgs {
            // The class loader is set so that a Parcelable Service can be rebuilt from the bundle.
            bundle.classLoader = ManageCaldaDorFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("param_service")) {
                throw IllegalArgumentException("Required argument \"param_service\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(Service::class.java) && !Serializable::class.java.isAssignableFrom(Service::class.java)) {
                    throw UnsupportedOperationException(Service::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected on the next line, just as a
                // missing key is rejected above.
                val service: Service? = bundle.get("param_service") as Service?
                service ?: throw IllegalArgumentException("Argument \"param_service\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("showChangeService")) {
                    throw IllegalArgumentException("Required argument \"showChangeService\" is missing and does not have an android:defaultValue")
                } else {
                    // The key must exist even though getBoolean would default to false; a missing
                    // key throws above instead.
                    val showChangeService = bundle.getBoolean("showChangeService")
                    val promoType =
                            if (bundle.containsKey("promoType")) bundle.getString("promoType") else null
                    return ManageCaldaDorFragmentArgs(service, showChangeService, promoType)
                }
            }
        }
    }

}
