/*
 * Carries the three string arguments of the SIM activation confirmation screen and rebuilds them
 * from a navigation Bundle. fromBundle delegates to BundleParser, which checks serviceId,
 * simNumber and serviceName in that order and throws IllegalArgumentException naming the first key
 * that fails. ActivateSimObserver writes a Bundle with these same key strings, so the two must
 * stay in sync.
 */
package app.zalvilia

import android.os.Bundle

data class ActivateSimConfirmationArgs(
    val serviceId: String,
    val simNumber: String,
    val serviceName: String
) {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivateSimConfirmationArgs {
            return BundleParser.parseBundle(bundle)
        }
    }

    override fun toString(): String {
        return "ActivateSimConfirmationFragmentArgs(serviceId=" + serviceId + ", simNumber=" + simNumber +
            ", serviceName=" + serviceName + ")"
    }

    object BundleParser {

        @JvmStatic
        fun parseBundle(bundle: Bundle): ActivateSimConfirmationArgs {
            bundle.classLoader = ActivateSimConfirmationArgs::class.java.classLoader
            if (!bundle.containsKey("serviceId")) {
                throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null passes containsKey and fails here with the
            // separate "non-null" message; an absent key fails the check above instead.
            val serviceId = bundle.getString("serviceId") ?: throw IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("simNumber")) {
                throw IllegalArgumentException("Required argument \"simNumber\" is missing and does not have an android:defaultValue")
            }
            val simNumber = bundle.getString("simNumber") ?: throw IllegalArgumentException("Argument \"simNumber\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("serviceName")) {
                throw IllegalArgumentException("Required argument \"serviceName\" is missing and does not have an android:defaultValue")
            }
            val serviceName = bundle.getString("serviceName") ?: throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
            // Reached only when all three strings are present and non-null.
            return ActivateSimConfirmationArgs(serviceId, simNumber, serviceName)
        }
    }
}
