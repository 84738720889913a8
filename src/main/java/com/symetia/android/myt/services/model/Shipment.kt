/*
 * Holds one shipment's booking, carrier, dates, status, delivery address and hardware lines, and
 * lets it travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * fields in exactly the same order, since a Parcel has no field names. Nested ShipToAddress and
 * ShipmentHardwareDetails values are written inline by their own writeToParcel and read back by
 * their own CREATOR.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Shipment(
    val bookingId: String,
    val consignmentId: String?,
    val shippingProviderName: String?,
    val expectedDeliveryDate: Date?,
    val trackingUrl: String?,
    val dispatchDate: Date? = null,
    val deliveryDate: Date?,
    val subStatus: String,
    val unhealthy: Boolean,
    val authorityToLeave: Boolean?,
    val shipToAddress: ShipToAddress,
    val shipmentHardwareDetails: MutableList<ShipmentHardwareDetails>
) : Parcelable {

    /**
     * True only once dispatchDate is set, so a Shipment built without that argument counts as not
     * dispatched.
     */
    val isDispatched: Boolean
        get() = (dispatchDate != null)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(bookingId)
            writeString(consignmentId)
            writeString(shippingProviderName)
            // Dates go through writeSerializable so a null date survives and comes back as null.
            writeSerializable(expectedDeliveryDate)
            writeString(trackingUrl)
            writeSerializable(dispatchDate)
            writeSerializable(deliveryDate)
            writeString(subStatus)
            // The boolean is stored as 1 or 0, and any nonzero int reads back as true.
            writeInt(if (unhealthy) 1 else 0)
            // Presence flag first, then the value
            authorityToLeave?.run {
                writeInt(1)
                writeInt(if (this) 1 else 0)
            } ?: writeInt(0)
            // No null marker is written here, so the reader always expects an address at this
            // point.
            shipToAddress.writeToParcel(parcel, 0)
            // The count comes before the items so the reader knows how many to read; an empty list
            // writes just 0.
            writeInt(shipmentHardwareDetails.size)
            shipmentHardwareDetails.forEach {
                it.writeToParcel(parcel, 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Shipment> {
        override fun createFromParcel(parcel: Parcel): Shipment {
            val bookingId = parcel.readString()
            val consignmentId = parcel.readString()
            val shippingProviderName = parcel.readString()
            val expectedDeliveryDate = parcel.readSerializable() as Date?
            val trackingUrl = parcel.readString()
            val dispatchDate = parcel.readSerializable() as Date?
            val deliveryDate = parcel.readSerializable() as Date?
            val subStatus = parcel.readString()
            val unhealthy = parcel.readInt() != 0
            // The three cases read back as: 0 gives null, 1 then 1 gives true, 1 then 0 gives
            // false.
            val authorityToLeave = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val shipToAddress = ShipToAddress.CREATOR.createFromParcel(parcel)
            val list = mutableListOf<ShipmentHardwareDetails>()
            (0 until parcel.readInt()).forEach {
                ShipmentHardwareDetails.CREATOR.createFromParcel(parcel).apply {
                    list.add(this)
                }
            }
            // Both !! calls throw if the reads are out of step with the writes and a null string
            // comes back.
            return Shipment(
                bookingId = bookingId!!,
                consignmentId = consignmentId,
                shippingProviderName = shippingProviderName,
                expectedDeliveryDate = expectedDeliveryDate,
                trackingUrl = trackingUrl,
                dispatchDate = dispatchDate,
                deliveryDate = deliveryDate,
                subStatus = subStatus!!,
                unhealthy = unhealthy,
                authorityToLeave = authorityToLeave,
                shipToAddress = shipToAddress,
                shipmentHardwareDetails = list
            )
        }

        override fun newArray(size: Int): Array<Shipment?> {
            return arrayOfNulls(size)
        }
    }
}
