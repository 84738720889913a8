/*
 * Holds a list of payment methods plus an optional payment-vault flag. It can be cached, with
 * cache times supplied through the CacheableResponse overrides, and it can be passed through an
 * Android Parcel. writeToParcel writes the method count, then each method, then a presence marker
 * and the flag. The Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

import app.cache.CacheableResponse

data class PaymentMethodsDetails(
        val paymentMethods: List<PaymentMethods>,
        val isPaymentVaultExists: Boolean? = true
) : CacheableResponse(), Parcelable {

    constructor(parcel: Parcel) : this(
            ArrayList<PaymentMethods>().apply {
                // The loop reads exactly as many PaymentMethods as writeToParcel wrote; the next
                // ints read are the vault flag's presence marker and, if that is non-zero, its
                // value.
                var size = parcel.readInt()
                while (size != 0) {
                    add(PaymentMethods.CREATOR.createFromParcel(parcel))
                    size--
                }
            },
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null)

    /**
     * A new list is built on every access, dropping entries whose methodType is exactly "AMEX"
     * (case-sensitive); for example VISA, AMEX, MC becomes VISA, MC.
     */
    val paymentMethodsWithoutAmex: List<PaymentMethods>
        get() {
            var modifiedPaymentList = mutableListOf<PaymentMethods>()
            paymentMethods.forEach { paymentMethod ->
                if (paymentMethod.methodType != "AMEX") modifiedPaymentList.add(paymentMethod)
            }
            return modifiedPaymentList
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(paymentMethods.size)
            paymentMethods.forEach { it.writeToParcel(this, 0) }
            // Nullable flag: presence marker followed by the value
            if (isPaymentVaultExists != null) {
                writeInt(1)
                // Encodings: null writes 0; false writes 1, 0; true writes 1, 1.
                writeInt(if (isPaymentVaultExists == true) 1 else 0)
            } else writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        /**
         * The vault flag takes its default of true here, not null.
         */
        fun empty(): PaymentMethodsDetails = PaymentMethodsDetails(emptyList())

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethodsDetails> {
            override fun createFromParcel(parcel: Parcel): PaymentMethodsDetails {
                return PaymentMethodsDetails(parcel)
            }

            override fun newArray(size: Int): Array<PaymentMethodsDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override val shortCacheTime: Long get() = 3600000L
    override val longCacheTime: Long get() = 2592000000L
}
