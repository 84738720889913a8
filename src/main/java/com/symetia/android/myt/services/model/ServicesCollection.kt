/*
 * Models one grouping of bundles, services, subscriptions and optional hardware, filled by Gson
 * and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must stay in lockstep: four strings, then each list as a count followed
 * by its items, then hardware behind a presence flag. A field added to one side must be added to
 * the other at the same position. The remaining members pick an identifier and count mobile
 * services.
 */
package com.symetia.android.myt.services.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its field names through code shrinking, so Gson's reflective mapping still
 * matches the JSON keys.
 */
@androidx.annotation.Keep
data class ServicesCollection (
    val groupedById: String?,
    val billingAccountId: String?,
    val billingSystem: String?,
    val customName: String,
    @SerializedName("bundles") val serviceBundles:List<ServiceBundle>,
    val services: List<Service>,
    val subscriptions: List<Subscription>,
    val hardware: List<ServiceHardware>? = emptyList()
): Parcelable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the parcel, and it is
     * null again after a parcel round trip.
     */
    var nickname: String? = null

    /**
     * True for any non-null groupedById, including an empty string, which banOrGroupByID instead
     * treats as absent.
     */
    fun isDavinci(): Boolean {
        return groupedById != null
    }

    /**
     * With the literal on the left, a null billingSystem compares false rather than throwing.
     */
    fun isFlexCabType(): Boolean {
        return "FLEXCAB" == billingSystem
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupedById)
        parcel.writeString(billingAccountId)
        parcel.writeString(billingSystem)
        parcel.writeString(customName)
        // Lists are written as a size followed by the items, without per-item null markers
        parcel.writeInt(serviceBundles.size)
        for (bundle in serviceBundles) {
            bundle.writeToParcel(parcel, 0)
        }
        parcel.writeInt(services.size)
        for (service in services) {
            service.writeToParcel(parcel, 0)
        }
        parcel.writeInt(subscriptions.size)
        for (subscription in subscriptions) {
            subscription.writeToParcel(parcel, 0)
        }
        // A null list writes only 0, while an empty list writes 1 then 0, so the reader can tell
        // the two apart.
        if (hardware != null) {
            parcel.writeInt(1)
            parcel.writeInt(hardware.size)
            for (item in hardware) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServicesCollection> = Creator()
    }

    class Creator : Parcelable.Creator<ServicesCollection> {
        override fun createFromParcel(parcel: Parcel): ServicesCollection {
            val groupedById = parcel.readString()
            val billingAccountId = parcel.readString()
            val billingSystem = parcel.readString()
            // Throws if the parcel holds null here; writeToParcel always writes a non-null
            // customName at this position.
            val customName = parcel.readString()!!
            var bundleCount = parcel.readInt()
            val serviceBundles = ArrayList<ServiceBundle>(bundleCount)
            // Counts down to zero, so a count of 0 reads no items.
            while (bundleCount != 0) {
                serviceBundles.add(ServiceBundle.CREATOR.createFromParcel(parcel))
                bundleCount--
            }
            var serviceCount = parcel.readInt()
            val services = ArrayList<Service>(serviceCount)
            while (serviceCount != 0) {
                services.add(Service.CREATOR.createFromParcel(parcel))
                serviceCount--
            }
            var subscriptionCount = parcel.readInt()
            val subscriptions = ArrayList<Subscription>(subscriptionCount)
            while (subscriptionCount != 0) {
                // parcelableCreator from kotlinx.parcelize looks up Subscription's Parcelable
                // creator instead of naming it directly.
                subscriptions.add(parcelableCreator<Subscription>().createFromParcel(parcel))
                subscriptionCount--
            }
            val hardware: ArrayList<ServiceHardware>?
            if (parcel.readInt() != 0) {
                var hardwareCount = parcel.readInt()
                hardware = ArrayList(hardwareCount)
                while (hardwareCount != 0) {
                    hardware.add(ServiceHardware.CREATOR.createFromParcel(parcel))
                    hardwareCount--
                }
            } else {
                hardware = null
            }
            return ServicesCollection(groupedById, billingAccountId, billingSystem, customName,
                serviceBundles, services, subscriptions, hardware)
        }

        override fun newArray(size: Int): Array<ServicesCollection?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns groupedById unless it is null or empty, else billingAccountId. For example, ("",
     * "123") gives "123"; if billingAccountId is also null, the !! throws NullPointerException.
     */
    fun banOrGroupByID(): String {
        return if (groupedById.isNullOrEmpty()) {
            billingAccountId!!
        } else {
            groupedById
        }
    }

    /**
     * Recomputed on every read by filtering services; nothing is cached.
     */
    val mobileServicesCount: Int
        get() {
            return services.filter {
                it.isMobile()
            }.size
        }

    val allSuspendedMobileServicesCount: Int
        get() {
            return services.filter {
                it.isMobile() && it.isSuspended()
            }.size
        }
}
