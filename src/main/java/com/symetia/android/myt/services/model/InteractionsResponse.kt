/*
 * Holds one list of SummaryTransaction values and moves it through a Parcel as a count followed by
 * each element's own parcel data. Creator reads the same layout back, so the write order in
 * writeToParcel and the read loop must stay aligned.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class InteractionsResponse(
        val summaryTransaction: List<SummaryTransaction>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InteractionsResponse> = Creator()
    }

    class Creator : Parcelable.Creator<InteractionsResponse> {
        override fun createFromParcel(source: Parcel): InteractionsResponse {
            val list = mutableListOf<SummaryTransaction>()
            // A count of zero gives an empty list, and each pass reads one SummaryTransaction from
            // the parcel.
            repeat(source.readInt()) {
                list.add(SummaryTransaction.CREATOR.createFromParcel(source))
            }
            return InteractionsResponse(list)
        }

        override fun newArray(size: Int): Array<InteractionsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Element count first, as read back by Creator
        dest.writeInt(summaryTransaction.size)
        summaryTransaction.forEach {
            it.writeToParcel(dest, 0)
        }
    }
}
