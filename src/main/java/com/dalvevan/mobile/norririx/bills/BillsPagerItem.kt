/*
 * A two-flag value that Android can write into a Parcel and rebuild from it, so it can travel in a
 * Bundle or Intent. writeToParcel stores each flag as an int, 1 or 0. ParcelCreator, reached
 * through the CREATOR field that Android looks up, reads the flags back.
 */
package com.dalvevan.mobile.norririx.bills

import android.os.Parcel
import android.os.Parcelable

data class BillsPagerItem(
        var handleBack: Boolean = false,
        var showBackButton: Boolean = false
):
        Parcelable{

    class ParcelCreator : Parcelable.Creator<BillsPagerItem> {
        override fun createFromParcel(parcel: Parcel): BillsPagerItem {

            // The reads must follow the write order, handleBack before showBackButton, and any
            // nonzero int reads as true.
            val tempHandleBack = parcel.readInt() != 0
            val tempShowBackButton = parcel.readInt() != 0
            return BillsPagerItem(
                    tempHandleBack, tempShowBackButton
            )
        }

        override fun newArray(size: Int): Array<BillsPagerItem?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (handleBack) 1 else 0)
        parcel.writeInt(if (showBackButton) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillsPagerItem> = ParcelCreator()
    }
}
