/*
 * Builds ServiceSettingsFragmentArgs from a Bundle and requires a non-null "param_service_id"
 * string.
 */
package app.factory.repository.cache

import android.os.Bundle

data class ServiceSettingsFragmentArgs(val paramServiceId: String) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceSettingsFragmentArgs {
            bundle.setClassLoader(ServiceSettingsFragmentArgs::class.java.classLoader)
            // A missing key and a key mapped to null fail with separate IllegalArgumentException
            // messages, so callers can tell an absent argument from a null one.
            if (!bundle.containsKey("param_service_id")) {
                throw IllegalArgumentException("Required argument \"param_service_id\" is missing and does not have an android:defaultValue")
            }
            val serviceId = bundle.getString("param_service_id")
                ?: throw IllegalArgumentException("Argument \"param_service_id\" is marked as non-null but was passed a null value.")
            return ServiceSettingsFragmentArgs(serviceId)
        }
    }
}
