/*
 * Packs an add-on type and an optional cmsKey into a Bundle and reads them back, keeping value
 * equality over both fields.
 */
package app.prepaid.strategic.addons

import android.os.Bundle

class IncludedCountriesAddonsFragmentArgs(
    val addonType: String,
    val cmsKey: String?
) {
    fun toBundle() = Bundle().apply {
        putString("addonType", this@IncludedCountriesAddonsFragmentArgs.addonType)
        putString("cmsKey", this@IncludedCountriesAddonsFragmentArgs.cmsKey)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IncludedCountriesAddonsFragmentArgs {
            bundle.setClassLoader(IncludedCountriesAddonsFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("addonType")) {
                throw IllegalArgumentException("Required argument \"addonType\" is missing and does not have an android:defaultValue")
            }
            // addonType must be present and non-null, so a key that maps to null throws as well.
            val addonType = bundle.getString("addonType") ?: throw IllegalArgumentException("Argument \"addonType\" is marked as non-null but was passed a null value.")
            // cmsKey must exist as a key even though its value may be null. A bundle from toBundle
            // with a null cmsKey passes, but one without the key throws.
            if (!bundle.containsKey("cmsKey")) {
                throw IllegalArgumentException("Required argument \"cmsKey\" is missing and does not have an android:defaultValue")
            }
            return IncludedCountriesAddonsFragmentArgs(
                addonType,
                bundle.getString("cmsKey")
            )
        }
    }

    override fun equals(other: Any?) =
        this === other || other is IncludedCountriesAddonsFragmentArgs && addonType == other.addonType && cmsKey == other.cmsKey

    /**
     * Example: addonType "a" with a null cmsKey hashes to 97 * 31 + 0 = 3007.
     */
    override fun hashCode() = (addonType.hashCode() * 31) + (cmsKey?.hashCode() ?: 0)
    override fun toString() = "IncludedCountriesAddonsFragmentArgs(addonType=$addonType, cmsKey=$cmsKey)"
}
