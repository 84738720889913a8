/*
 * A sub-category keeps the addNotes flag in its own constructor and inherits its id and name. It
 * round-trips through a Parcel as an Int flag, an Int id and a String name. MyStoreQCategory
 * embeds these records inline, so changing this layout also shifts the parent's reads.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Generated equals and copy compare and carry only addNotes, so two sub-categories with different
 * ids can be equal.
 */
data class MyStoreQSubCategory constructor(
        var addNotes: Boolean
) : MyStoreQCategoryModel(), Parcelable {
        /**
         * The boolean travels as an Int, then the id and name. Any non-zero value reads back as true.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt() != 0
        ) {
                id = parcel.readInt()
                displayName = parcel.readString().orEmpty()
        }
        
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes 1 or 0, and the constructor treats any non-zero value as true.
                parcel.writeInt(if (addNotes) 1 else 0)
                parcel.writeInt(id)
                parcel.writeString(displayName)
        }
        
        override fun describeContents(): Int {
                return 0
        }
        
        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<MyStoreQSubCategory> {
                        override fun createFromParcel(parcel: Parcel): MyStoreQSubCategory {
                                return MyStoreQSubCategory(parcel)
                        }
                        
                        override fun newArray(size: Int): Array<MyStoreQSubCategory?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
