/*
 * Bundles a ban with its mailboxes under a name that defaults to "Mailbox". The list is flattened
 * into the Parcel as a count followed by each mailbox.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class BanWithMailBoxes(
        val name: String = "Mailbox",
        val ban: String,
        val mailBoxes: List<MailBox>) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BanWithMailBoxes> {
        override fun createFromParcel(parcel: Parcel): BanWithMailBoxes {
            val name = parcel.readString()!!
            val ban = parcel.readString()!!
            // The count tells how many MailBox records follow: 2 means two createFromParcel calls,
            // and 0 yields an empty list.
            val size = parcel.readInt()
            val mailBoxes = ArrayList<MailBox>(size)
            for (i in 0 until size) {
                mailBoxes.add(MailBox.CREATOR.createFromParcel(parcel))
            }
            return BanWithMailBoxes(name, ban, mailBoxes)
        }

        override fun newArray(size: Int): Array<BanWithMailBoxes?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(ban)
        parcel.writeInt(mailBoxes.size)
        // Each mailbox is written directly, not with writeParcelable, so no class name precedes it
        // and the reader must use MailBox.CREATOR.
        mailBoxes.forEach { mailbox->
            mailbox.writeToParcel(parcel, 0)
        }
    }
}
