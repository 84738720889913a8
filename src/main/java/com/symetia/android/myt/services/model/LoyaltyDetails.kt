/*
 * Makes a status string, a list of Account and one Individual Parcelable. writeToParcel lays them
 * out as the status, then an Int count, then each account, then the individual. CREATOR reads them
 * back in that same order, using each nested type's own CREATOR.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyDetails(val loyaltyPointsBAPIStatus: String,
                          val accounts: List<Account>,
                          val individual: Individual) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(loyaltyPointsBAPIStatus)
            // Accounts are written as a count followed by each entry
            writeInt(accounts.size)
            for (account in accounts) {
                account.writeToParcel(parcel, 0)
            }
            // The individual comes after all the accounts, so the reader can find it only after it
            // has consumed exactly count accounts.
            individual.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyDetails> = object : Parcelable.Creator<LoyaltyDetails> {
            override fun createFromParcel(`in`: Parcel): LoyaltyDetails {
                val loyaltyPointsBAPIStatus = `in`.readString()!!
                // count is the size written by writeToParcel: with 2 accounts it reads 2 and the
                // loop runs twice. With 0 the loop is skipped and the list is empty.
                var count = `in`.readInt()
                val accounts = ArrayList<Account>(count)
                while (count != 0) {
                    // Each Account.CREATOR call advances the parcel past one account before the
                    // next one is read.
                    accounts.add(Account.CREATOR.createFromParcel(`in`))
                    count--
                }
                return LoyaltyDetails(
                    loyaltyPointsBAPIStatus,
                    accounts,
                    Individual.CREATOR.createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<LoyaltyDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
