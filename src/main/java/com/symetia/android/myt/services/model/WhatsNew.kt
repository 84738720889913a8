/*
 * Holds one release-notes entry (an app version and its items) that can be passed through a
 * Parcel, and chooses which entry's items apply to the running app version.
 * getCurrentWhatsNewItemList keeps entries whose major version equals the current one, then drops
 * those with a higher minor version, and returns the items of the last survivor. Parceling writes
 * the version, then the item count, then each item, and the Parcel constructor reads them back in
 * that same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.util.GsonHolder

data class WhatsNew(val appVersion: String?, val items: List<WhatsNewItem>) :
    Parcelable {
    companion object {
        const val WHATS_NEW_KEY = "whatsNewKey"

        @JvmField
        val CREATOR: Parcelable.Creator<WhatsNew> = object : Parcelable.Creator<WhatsNew> {
            override fun createFromParcel(parcel: Parcel): WhatsNew = WhatsNew(parcel)

            override fun newArray(size: Int): Array<WhatsNew?> = arrayOfNulls(size)
        }

        /**
         * Builds a JSON array holding a single item whose title, body and image are all null.
         */
        fun emptyWhatsNew(): String = GsonHolder.gson.toJson(
            arrayOf(
                WhatsNewItem(null, null, null)
            )
        )

        /**
         * Returns the items of the last entry that has the same major version as the
         * current app version and a minor version not above the current one.
         */
        fun getCurrentWhatsNewItemList(
            currentAppVersion: String,
            whatsNewList: List<WhatsNew>?
        ): List<WhatsNewItem> =
            whatsNewList?.filter { isMatchMajorVersion(currentAppVersion, it.appVersion) }?.filter {
                // A minor version above the current one is excluded. For example, with current
                // minor 2, entries with minor 1 and 2 are kept and minor 3 is dropped. The last
                // kept entry in list order wins, not the one with the highest version. A null or
                // empty list gives an empty list.
                !isInMinorVersion(currentAppVersion, it.appVersion)
            }?.lastOrNull()?.items ?: listOf()

        private fun isInMinorVersion(
            currentAppVersion: String,
            newAppVersion: String?
        ): Boolean {
            val currentVersion = AppVersion(fullVersion = currentAppVersion)
            // A null entry version is parsed as an empty string, so entries without a version are
            // still compared rather than skipped.
            val newVersion = AppVersion(fullVersion = newAppVersion ?: "")
            return newVersion.minorVersion > currentVersion.minorVersion
        }

        private fun isMatchMajorVersion(
            currentAppVersion: String,
            newAppVersion: String?
        ): Boolean {
            val currentVersion = AppVersion(fullVersion = currentAppVersion)
            val newVersion = AppVersion(fullVersion = newAppVersion ?: "")
            return currentVersion.majorVersion == newVersion.majorVersion
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appVersion)
        // The count is written before the items so the Parcel constructor knows how many items to
        // read.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, 0) }
    }

    /**
     * Reads must mirror writeToParcel exactly: a string, then an int count, then that many items.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        ArrayList<WhatsNewItem>().apply {
            repeat(parcel.readInt()) {
                add(WhatsNewItem.CREATOR.createFromParcel(parcel))
            }
        }
    )

}
