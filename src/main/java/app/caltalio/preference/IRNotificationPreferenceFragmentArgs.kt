/*
 * Reads the required service id argument from a navigation Bundle into a typed holder.
 */
package app.caltalio.preference

import android.os.Bundle

data class IRNotificationPreferenceFragmentArgs(
    val paramServiceId: String
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IRNotificationPreferenceFragmentArgs {
            // This is set before reading so that values unpacked from the bundle resolve against
            // this class's loader.
            bundle.classLoader = IRNotificationPreferenceFragmentArgs::class.java.classLoader
            val __paramServiceId : String?
            if (bundle.containsKey("param_service_id")) {
                __paramServiceId = bundle.getString("param_service_id")
                if (__paramServiceId == null) {
                    throw IllegalArgumentException("Argument \"param_service_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"param_service_id\" is missing and does not have an android:defaultValue")
            }
            return IRNotificationPreferenceFragmentArgs(__paramServiceId)
        }
    }

}
