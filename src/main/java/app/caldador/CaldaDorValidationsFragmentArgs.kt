/*
 * Reads the validations screen's one required String argument, messageType, from a Bundle. No
 * toBundle is defined here.
 */
package app.caldador

import android.os.Bundle

data class CaldaDorValidationsFragmentArgs(
    val messageType: String
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CaldaDorValidationsFragmentArgs {
            bundle.setClassLoader(CaldaDorValidationsFragmentArgs::class.java.classLoader)
            val __messageType : String?
            if (bundle.containsKey("messageType")) {
                // getString returns null both for a stored null and for a value under the key that
                // is not a String, and both cases fail below.
                __messageType = bundle.getString("messageType")
                if (__messageType == null) {
                    throw IllegalArgumentException("Argument \"messageType\" is marked as non-null but was " +
                            "passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"messageType\" is missing and does not " +
                        "have an android:defaultValue")
            }
            return CaldaDorValidationsFragmentArgs(__messageType)
        }
    }
}
