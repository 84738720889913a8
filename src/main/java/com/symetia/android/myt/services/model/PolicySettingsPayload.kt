/*
 * Carries a policy's URL lists, three kinds of schedule lists, a protection level string and
 * optional parental control settings, and moves them through an Android Parcel. writeToParcel
 * emits the fields in a fixed order, with presence flags for nested objects, and CREATOR reads
 * them back in that same order, so the two must be edited together. deepCopy builds a new payload
 * whose lists are fresh mutable lists, normalizing URL entries and copying each nested schedule
 * and the parental control through their own deepCopy.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.core.AppUtils

data class PolicySettingsPayload(
    var blackListUrls: List<String>?,
    var whiteListUrls: List<String>?,
    var homeworkSchedules: List<InternetAccessSchedules>?,
    var internetAccessSchedules: List<InternetAccessSchedules>?,
    var disableParentalControlTimeBasedReadOnlySchedules: List<InternetAccessSchedules>?,
    var networkProtectionLevel: String?,
    var parentalControl: ParentalControl?
) : Parcelable {

    /**
     * Creates a copy of this payload whose lists and parental control are copied as well.
     */
    fun deepCopy(
        blackListUrls: List<String>? = this.blackListUrls?.map {
            // Entries go through AppUtils.normalizeUrl and null results are dropped.
            AppUtils.normalizeUrl(it)
        }?.filterNotNull()?.toMutableList(),
        whiteListUrls: List<String>? = this.whiteListUrls?.map {
            AppUtils.normalizeUrl(it)
        }?.filterNotNull()?.toMutableList(),
        homeworkSchedules: List<InternetAccessSchedules>? = this.homeworkSchedules?.map {
            // Each schedule is replaced by its deepCopy() result in a new mutable list, so adding
            // or removing entries on the copy leaves this payload's list untouched; a null list
            // stays null.
            it.deepCopy()
        }?.toMutableList(),
        internetAccessSchedules: List<InternetAccessSchedules>? = this.internetAccessSchedules?.map {
            it.deepCopy()
        }?.toMutableList(),
        disableParentalControlTimeBasedReadOnlySchedules: List<InternetAccessSchedules>? = this.disableParentalControlTimeBasedReadOnlySchedules?.map {
            it.deepCopy()
        }?.toMutableList(),
        networkProtectionLevel: String? = this.networkProtectionLevel,
        parentalControl: ParentalControl? = this.parentalControl?.deepCopy()
    ) = PolicySettingsPayload(
        blackListUrls,
        whiteListUrls,
        homeworkSchedules,
        internetAccessSchedules,
        disableParentalControlTimeBasedReadOnlySchedules,
        networkProtectionLevel,
        parentalControl
    )

    override fun describeContents() = 0
    /**
     * Any change to field order or encoding here must be mirrored in CREATOR.createFromParcel,
     * since Parcel data carries no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // writeStringList records a null list as length -1, which createStringArrayList turns
            // back into null, so no separate flag is needed for the URL lists.
            writeStringList(blackListUrls)
            writeStringList(whiteListUrls)
            // Each schedule list: presence flag, size, then the items
            val homework = homeworkSchedules
            // Example: two homework schedules write 1, 2, then both items; a null list writes only
            // 0, and an empty list writes 1, 0.
            if (homework != null) {
                writeInt(1)
                writeInt(homework.size)
                homework.forEach { it.writeToParcel(this, 0) }
            } else {
                writeInt(0)
            }
            val internetAccess = internetAccessSchedules
            if (internetAccess != null) {
                writeInt(1)
                writeInt(internetAccess.size)
                internetAccess.forEach { it.writeToParcel(this, 0) }
            } else {
                writeInt(0)
            }
            val disableParentalControl = disableParentalControlTimeBasedReadOnlySchedules
            if (disableParentalControl != null) {
                writeInt(1)
                writeInt(disableParentalControl.size)
                disableParentalControl.forEach { it.writeToParcel(this, 0) }
            } else {
                writeInt(0)
            }
            // writeString accepts null, and readString returns null for it on the read side.
            writeString(networkProtectionLevel)
            val control = parentalControl
            // Parental control is a single object, so it gets a presence flag but no size.
            if (control != null) {
                writeInt(1)
                control.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PolicySettingsPayload> {
        override fun createFromParcel(parcel: Parcel): PolicySettingsPayload {
            val blackListUrls = parcel.createStringArrayList()
            val whiteListUrls = parcel.createStringArrayList()
            // Reads the presence flag, then the count, then that many schedules, matching the
            // writer; a flag of 0 yields null rather than an empty list.
            val homeworkSchedules = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                ArrayList<InternetAccessSchedules>(count).apply {
                    repeat(count) { add(InternetAccessSchedules.CREATOR.createFromParcel(parcel)) }
                }
            } else {
                null
            }
            val internetAccessSchedules = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                ArrayList<InternetAccessSchedules>(count).apply {
                    repeat(count) { add(InternetAccessSchedules.CREATOR.createFromParcel(parcel)) }
                }
            } else {
                null
            }
            val disableParentalControlTimeBasedReadOnlySchedules = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                ArrayList<InternetAccessSchedules>(count).apply {
                    repeat(count) { add(InternetAccessSchedules.CREATOR.createFromParcel(parcel)) }
                }
            } else {
                null
            }
            val networkProtectionLevel = parcel.readString()
            val parentalControl = if (parcel.readInt() != 0) {
                ParentalControl.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return PolicySettingsPayload(
                blackListUrls,
                whiteListUrls,
                homeworkSchedules,
                internetAccessSchedules,
                disableParentalControlTimeBasedReadOnlySchedules,
                networkProtectionLevel,
                parentalControl
            )
        }

        /**
         * The framework uses this to size arrays of this type; every slot starts null.
         */
        override fun newArray(size: Int) =
            Array<PolicySettingsPayload?>(size) { null }
    }
}
