/*
 * Describes an offer with optional categories, characteristics, eligibility rules and price, and
 * flattens it into an Android Parcel. writeToParcel and CREATOR.createFromParcel walk the fields
 * in the same order: categories, characteristics, code, eligibility, name, price. Each nullable
 * nested list or object is preceded by an int flag, 0 for null and 1 for present, so a reader must
 * consume every flag exactly where the writer put it.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Offer(
    val categories: List<String>?,
    val characteristics: List<Characteristic?>?,
    val code: String?,
    val eligibility: List<Eligibility?>?,
    val name: String?,
    val price: Price?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeStringList records a null list itself, so categories needs no extra flag, and
        // createStringArrayList gives null back for it.
        dest.writeStringList(this.categories)
        when {
            this.characteristics == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // The size follows the presence flag, and each element then gets its own 0 or 1
                // flag, so a list [c, null] writes 1, 2, 1, c's fields, 0.
                dest.writeInt(this.characteristics.size)
                for (it in this.characteristics) {
                    when {
                        it == null -> dest.writeInt(0)
                        else -> {
                            dest.writeInt(1)
                            it.writeToParcel(dest, 0)
                        }
                    }
                }
            }
        }
        dest.writeString(this.code)
        when {
            this.eligibility == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(this.eligibility.size)
                for (it in this.eligibility) {
                    when {
                        it == null -> dest.writeInt(0)
                        else -> {
                            dest.writeInt(1)
                            it.writeToParcel(dest, 0)
                        }
                    }
                }
            }
        }
        dest.writeString(this.name)
        when {
            // Price is a single object, so it gets only a presence flag and no size.
            price == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                this.price.writeToParcel(dest, 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Offer> {

        override fun createFromParcel(parcel: Parcel): Offer {
            return with(parcel) {
                Offer(
                    categories = createStringArrayList(),
                    characteristics = when {
                        // The first readInt is the presence flag and the one inside MutableList is
                        // the size, so call order matters; for [c, null] this consumes 1, then 2,
                        // then 1 with c's fields, and finally 0, which yields null.
                        readInt() == 0 -> null
                        else -> MutableList(readInt()) {
                            when {
                                readInt() == 0 -> null
                                else -> Characteristic.CREATOR.createFromParcel(parcel)
                            }
                        }
                    },
                    code = readString(),
                    eligibility = when {
                        readInt() == 0 -> null
                        else -> MutableList(readInt()) {
                            when {
                                readInt() == 0 -> null
                                else -> Eligibility.CREATOR.createFromParcel(parcel)
                            }
                        }
                    },
                    name = readString(),
                    price = when {
                        readInt() == 0 -> null
                        else -> Price.CREATOR.createFromParcel(parcel)
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<Offer?> = arrayOfNulls(size)
    }
}
