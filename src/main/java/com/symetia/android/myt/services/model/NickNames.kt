/*
 * A user's nicknames are a user id plus a list of Collection records, parcelled as the id, then a
 * count, then each record inline. The constructor reads that same sequence back, so the order here
 * must stay in step with writeToParcel.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class NickNames (
        val userId: String,
        val collection: MutableList<Collection>
): Parcelable {
    /**
     * A null userId throws on the assertion, and the count read next sizes the list before each
     * Collection is read in turn.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        MutableList(parcel.readInt()) { Collection.CREATOR.createFromParcel(parcel) }
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        // The count must precede the records or the constructor cannot know how many to read.
        parcel.writeInt(collection.size)
        collection.forEach { it.writeToParcel(parcel, 0) }
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NickNames> {
            override fun createFromParcel(parcel: Parcel): NickNames {
                return NickNames(parcel)
            }
        
            override fun newArray(size: Int): Array<NickNames?> {
                return arrayOfNulls(size)
            }
        }
    }
}
