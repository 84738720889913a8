/*
 * Carries one eligible product offer in a Parcel, implementing Parcelable by hand instead of
 * generating it. writeToParcel writes the fields in a fixed order and createFromParcel reads them
 * back in exactly that order, so any field added, removed or moved must change both methods
 * together. Each nullable nested value (discount, promotions) is preceded by a 1 or 0 presence
 * flag, and the promotions list also writes its size before its items.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class EligibleCaldaDor(
    val productId: String,
    val quantity: String,
    val unit: String,
    val price: Int,
    val expiry: String?,
    val inclusions: List<String>,
    val discount: Discount? = null,
    val promotions: List<Promotions>? = null,
    val offerTitle: String? = null
): Parcelable {
    companion object CREATOR: Parcelable.Creator<EligibleCaldaDor> {
        override fun createFromParcel(source: Parcel): EligibleCaldaDor {
            val productId = source.readString()
            val quantity = source.readString()
            val unit = source.readString()
            val price = source.readInt()
            val expiry = source.readString()
            val inclusions = source.createStringArrayList()

            // A nonzero flag means writeToParcel wrote a Discount's fields right after it; zero
            // means nothing follows, so no further read is made here.
            val discount = if (source.readInt() != 0)  Discount.CREATOR.createFromParcel(source)  else null

            val promotions: MutableList<Promotions>? =
                if (source.readInt() != 0) {
                    // The size is only present when the flag was nonzero, and exactly this many
                    // Promotions are read back.
                    val size = source.readInt()
                    ArrayList<Promotions>(size).apply {
                        repeat(size) {
                            add(Promotions.CREATOR.createFromParcel(source))
                        }
                    }
                } else {
                    null
                }
            val offerTitle = source.readString()

            // The !! on productId, quantity, unit and inclusions throws a NullPointerException if
            // the parcel held null for any of them.
            return EligibleCaldaDor(productId!!, quantity!!, unit!!, price, expiry, inclusions!!, discount, promotions, offerTitle)
        }

        override fun newArray(size: Int): Array<EligibleCaldaDor?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(quantity)
        dest.writeString(unit)
        dest.writeInt(price)
        dest.writeString(expiry)
        dest.writeStringList(inclusions)

        // Writes 1 followed by the discount's own fields, or a lone 0 for null, matching the flag
        // test in createFromParcel.
        if (discount != null) {
            dest.writeInt(1)
            discount.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        // For example, two promotions write 1, then 2, then each promotion's fields in list order.
        if (promotions != null) {
            dest.writeInt(1)
            dest.writeInt(promotions.size)
            with(promotions) {
                repeat(this.size) {
                    this[it].writeToParcel(dest, 0)
                }
            }
        } else {
            dest.writeInt(0)
        }
        // Written last because createFromParcel reads it last.
        dest.writeString(offerTitle)
    }
}
