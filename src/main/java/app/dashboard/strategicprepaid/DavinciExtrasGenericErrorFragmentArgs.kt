/*
 * Holds a fragment's errorType argument and rebuilds it from a Bundle.
 */
package app.dashboard.strategicprepaid

import android.os.Bundle

data class DavinciExtrasGenericErrorFragmentArgs(
    val errorType: Int
) {

    companion object {
        @JvmStatic
    
        fun fromBundle(bundle: Bundle): DavinciExtrasGenericErrorFragmentArgs {
            bundle.classLoader = DavinciExtrasGenericErrorFragmentArgs::class.java.classLoader
            // There is no default value, so a missing "errorType" key throws
            // IllegalArgumentException; a present key is read with getInt.
            return if (bundle.containsKey("errorType")) {
                val errorType: Int = bundle.getInt("errorType")
                DavinciExtrasGenericErrorFragmentArgs(errorType)
            } else {
                throw IllegalArgumentException("Required argument \"errorType\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
