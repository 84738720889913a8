/*
 * Reads the IR detail screen's arguments from a Bundle: a required non-null service id under
 * param_service_id and an optional is_from_card flag. Equality is by value over both fields.
 */
package app.prepaid.strategic.addons

import android.os.Bundle

class StrategicPrepaidIRDetailFragmentArgs(
    val paramServiceId: String,
    val isFromCard: Boolean
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StrategicPrepaidIRDetailFragmentArgs {
            bundle.setClassLoader(StrategicPrepaidIRDetailFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("param_service_id")) {
                throw IllegalArgumentException("Required argument \"param_service_id\" is missing and does not have an android:defaultValue")
            }
            // A key that exists but maps to null also throws.
            val paramServiceId = bundle.getString("param_service_id") ?: throw IllegalArgumentException("Argument \"param_service_id\" is marked as non-null but was passed a null value.")
            // A missing is_from_card key defaults to false; a present one is read as stored.
            val isFromCard = if (bundle.containsKey("is_from_card")) {
                bundle.getBoolean("is_from_card")
            } else {
                false
            }
            return StrategicPrepaidIRDetailFragmentArgs(paramServiceId, isFromCard)
        }
    }

    override fun equals(other: Any?) = this === other || other is StrategicPrepaidIRDetailFragmentArgs && paramServiceId == other.paramServiceId && isFromCard == other.isFromCard

    /**
     * Example: service id "1" with isFromCard true hashes to 49 * 31 + 1 = 1520.
     */
    override fun hashCode() = (paramServiceId.hashCode() * 31) + if (isFromCard) 1 else 0

    override fun toString() =
        "StrategicPrepaidIRDetailFragmentArgs(paramServiceId=$paramServiceId, isFromCard=$isFromCard)"
}
