/*
 * Carries a service, its optional subscription and bundle, account identifiers, a suspension flag
 * and an optional summary item type, and makes them Parcelable by hand. writeToParcel and the
 * private Parcel constructor must write and read the same fields in the same order, so a change to
 * one needs the same change to the other. service and customerId are non-null and are
 * force-unwrapped on read, so a parcel missing them throws.
 */
package com.dalvevan.mobile.norririx.serviceplan.summary

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.ServiceBundle
import com.symetia.android.myt.services.model.Subscription

@Keep
data class ServiceSummaryDataModel(
        var subscription: Subscription? = null,
        var service: Service,
        var groupByIdOrBan: String? = null,
        var accountUUid: String? = null,
        var customerId: String,
        var isServiceSuspended: Boolean = false,
        var serviceBundle: ServiceBundle? = null,
        var directViewType: ServiceSummaryItemType? = null

) : Parcelable {

    /**
     * Private, so parcels become instances only through CREATOR.
     */
    private constructor(parcel: Parcel) : this(
            subscription = parcel.readParcelable(ServiceSummaryDataModel::class.java.classLoader),
            service = parcel.readParcelable(ServiceSummaryDataModel::class.java.classLoader)!!,
            groupByIdOrBan = parcel.readString(),
            accountUUid = parcel.readString(),
            customerId = parcel.readString()!!,
            isServiceSuspended = parcel.readInt() != 0,
            serviceBundle = parcel.readParcelable(ServiceSummaryDataModel::class.java.classLoader),
            directViewType = if (parcel.readInt() != 0) ServiceSummaryItemType.valueOf(parcel.readString()!!) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(subscription, flags)
        parcel.writeParcelable(service, flags)
        parcel.writeString(groupByIdOrBan)
        parcel.writeString(accountUUid)
        parcel.writeString(customerId)
        // The Boolean travels as an int, 1 or 0.
        parcel.writeInt(if (isServiceSuspended) 1 else 0)
        parcel.writeParcelable(serviceBundle, flags)
        // A presence flag precedes the optional view type name
        directViewType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<ServiceSummaryDataModel> {
        override fun createFromParcel(parcel: Parcel): ServiceSummaryDataModel {
            return ServiceSummaryDataModel(parcel)
        }

        override fun newArray(size: Int): Array<ServiceSummaryDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
