/*
 * Category models travel between Android components as Parcels. A category writes its sub-category
 * count and then each sub-category's own bytes inline, followed by its inherited id and name. Its
 * Parcel constructor reads those back in exactly that order. Each sub-category likewise writes its
 * flag, id and name, and reads them back in the same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only subCategories is in the primary constructor, so the generated equals, hashCode, toString
 * and copy ignore id and displayName.
 */
data class MyStoreQCategory(
        val subCategories: MutableList<MyStoreQSubCategory>
) : MyStoreQCategoryModel(), Parcelable {
        /**
         * Reads the count first, then that many sub-categories in order, then the id and name. This
         * must match writeToParcel exactly, or every later read is shifted.
         */
        constructor(parcel: Parcel) : this(
                MutableList(parcel.readInt()) { MyStoreQSubCategory.CREATOR.createFromParcel(parcel) }
        ) {
                id = parcel.readInt()
                // A null string read back becomes empty, so displayName is never null after
                // unparcelling.
                displayName = parcel.readString().orEmpty()
        }
        
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The size goes first so the constructor can build a list of that exact length,
                // for example 3 followed by three sub-category records.
                parcel.writeInt(subCategories.size)
                // Each child writes straight into this parcel with no length prefix, so the
                // child's field order is part of this layout.
                subCategories.forEach { it.writeToParcel(parcel, 0) }
                parcel.writeInt(id)
                parcel.writeString(displayName)
        }
        
        override fun describeContents(): Int {
                return 0
        }
        
        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<MyStoreQCategory> {
                        override fun createFromParcel(parcel: Parcel): MyStoreQCategory {
                                return MyStoreQCategory(parcel)
                        }
                        
                        override fun newArray(size: Int): Array<MyStoreQCategory?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
