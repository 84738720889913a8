/*
 * Models one piece of hardware attached to a service so it can be passed between Android
 * components as a Parcelable. The constructor that takes a Parcel and writeToParcel must handle
 * fields in the same order, with each nullable nested object preceded by an int presence flag. The
 * type checks compare the type string against fixed values.
 */
package com.symetia.android.myt.services.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ServiceHardware(

    val id: String?,

    val name: String,

    val type: String,

    val status: String?,

    val displayProperties: HardwareDisplayProperties?,

    val hardwareContract: HardwareContract?,

    val deviceProtect: DeviceProtect?

    ) : Parcelable {

    /**
     * These body properties are not constructor parameters, so data-class equals, hashCode and
     * copy ignore them. writeToParcel does not write them either, so a restored copy has them back
     * at null or false.
     */
    var serviceId: String? = null
    var groupedById: String? = null
    var repaymentOptions: RepaymentOption? = null
    var isDavinciRO = false
    var serviceNickName: String? = null

    // Each nullable parcelable is preceded by a presence flag, as written in writeToParcel
    constructor(source: Parcel) : this(
        source.readString(), source.readString()!!, source.readString()!!, source.readString(),
        source.readInt().let { if (it != 0) parcelableCreator<HardwareDisplayProperties>().createFromParcel(source) else null },
        source.readInt().let { if (it != 0) HardwareContract.CREATOR.createFromParcel(source) else null },
        source.readInt().let { if (it != 0) DeviceProtect.CREATOR.createFromParcel(source) else null }
    )

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in the Parcel constructor exactly, or every later
     * field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(status)
        // Writes 1 and then the object when it is present; writes only 0 when it is null, so the
        // reader knows whether to call createFromParcel.
        dest.writeInt(if (displayProperties != null) 1 else 0)
        displayProperties?.writeToParcel(dest, 0)

        dest.writeInt(if(hardwareContract != null) 1 else 0)
        hardwareContract?.writeToParcel(dest, 0)

        dest.writeInt(if (deviceProtect != null) 1 else 0)
        deviceProtect?.writeToParcel(dest, 0)
    }

    /**
     * The comparison is exact and case-sensitive, so "handset" gives false.
     */
    fun isHandset(): Boolean {
        return type == "HANDSET"
    }

    fun isModem(): Boolean {
        return type == "MODEM"
    }

    fun isAccessory(): Boolean {
        return type == "ACCESSORY"
    }

    fun isTablet(): Boolean {
        return type == "TABLET"
    }

    class Creator : Parcelable.Creator<ServiceHardware> {
        override fun createFromParcel(source: Parcel): ServiceHardware {
            return ServiceHardware(source)
        }

        override fun newArray(size: Int): Array<ServiceHardware?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceHardware> = Creator()
    }
}
