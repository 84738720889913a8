/*
 * Collects the details for a store queue request through a mutable, parcelable Builder, then
 * freezes them into an immutable AddCustomerToQueueRequest with build(). The Builder also carries
 * two nullable fields, selectedCategory and selectedSubCategory, which are parcelled with it but
 * not copied into the request.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the constructor is private, Builder.build() is the only way to create an instance.
 */
class AddCustomerToQueueRequest private constructor(
    val storeCode: String,
    val subCategoryId: Int,
    val emailAddress: String,
    val firstName: String,
    val lastName: String,
    val mobile: String,
    val notes: String
) {

    /**
     * subCategoryId has no default, so every Builder must be given one; all other fields start as
     * empty strings.
     */
    data class Builder(
        var storeCode: String = "",
        var subCategoryId: Int,
        var emailAddress: String = "",
        var firstName: String = "",
        var lastName: String = "",
        var mobile: String = "",
        var notes: String = "",
        var selectedCategory: String? = "",
        var selectedSubCategory: String? = ""
    ) : Parcelable {

        fun build() = AddCustomerToQueueRequest(
            storeCode,
            subCategoryId,
            emailAddress,
            firstName,
            lastName,
            mobile,
            notes
        )

        // region Parcelable
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(storeCode)
                writeInt(subCategoryId)
                writeString(emailAddress)
                writeString(firstName)
                writeString(lastName)
                writeString(mobile)
                writeString(notes)
                writeString(selectedCategory)
                writeString(selectedSubCategory)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Builder> = object : Parcelable.Creator<Builder> {
                // The seven non-null fields use !! and throw if a null string was parcelled. The
                // last two nullable fields are read as they are, in the order writeToParcel wrote
                // them.
                override fun createFromParcel(source: Parcel) = Builder(
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Builder>(size)
            }
        }

        // endregion
    }
}
