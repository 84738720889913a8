/*
 * Holds a usage balance snapshot: an optional caldaDorValue and dashboard, four required lists and
 * an optional irUsageSummary list. writeToParcel and the Parcel constructor share one layout. It
 * is caldaDorValue, then a presence flag and dashboard, then four size-prefixed lists, then a
 * presence flag and the size-prefixed irUsageSummary. A change to either side must be made at the
 * same position on the other, or every later field is read from the wrong offset.
 */
package com.symetia.android.myt.services.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class PrepaidUsageBalance(
    val caldaDorValue: String?,
    val dashboard: StrategicPrepaidItems?,
    val usageSummary: List<PrepaidUsageSummary>,
    val activeRecharges: List<PrepaidActiveRecharges>,
    val addonUsageSummary: List<StrategicPrepaidItems>,
    val promotions: List<StrategicPrepaidPromotionItem>,
    val irUsageSummary: List<IRUsageSummary>?
) : Parcelable {
    /**
     * Rebuilt lists are always non-null ArrayLists, so a list stored empty comes back empty, not
     * null. Nested items are read by their own creators, so each must consume exactly the bytes
     * its writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcelableCreator<StrategicPrepaidItems>().createFromParcel(parcel) else null },
        ArrayList<PrepaidUsageSummary>().apply {
            repeat(parcel.readInt()) {
                add(PrepaidUsageSummary.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<PrepaidActiveRecharges>().apply {
            repeat(parcel.readInt()) {
                add(PrepaidActiveRecharges.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<StrategicPrepaidItems>().apply {
            repeat(parcel.readInt()) {
                add(parcelableCreator<StrategicPrepaidItems>().createFromParcel(parcel))
            }
        },
        ArrayList<StrategicPrepaidPromotionItem>().apply {
            repeat(parcel.readInt()) {
                add(StrategicPrepaidPromotionItem.CREATOR.createFromParcel(parcel))
            }
        },
        // A non-zero marker precedes the size when the list is present
        parcel.readInt().let {
            if (it != 0)
                ArrayList<IRUsageSummary>().apply {
                    repeat(parcel.readInt()) {
                        add(IRUsageSummary.CREATOR.createFromParcel(parcel))
                    }
                }
            else null
        }
    )

    /**
     * Only dashboard and usageSummary are checked. For example, a null dashboard with an empty
     * usageSummary gives true even when activeRecharges or promotions hold items.
     */
    fun isEmptyResponse(): Boolean {
        return dashboard == null && usageSummary.isEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caldaDorValue)
        // Writes 1 followed by the dashboard, or a lone 0 when dashboard is null; the constructor
        // reads this flag before deciding whether to call the creator.
        if (dashboard != null) {
            parcel.writeInt(1)
            dashboard.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(usageSummary.size)
        for (item in usageSummary) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeInt(activeRecharges.size)
        for (item in activeRecharges) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeInt(addonUsageSummary.size)
        for (item in addonUsageSummary) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeInt(promotions.size)
        for (item in promotions) {
            item.writeToParcel(parcel, 0)
        }
        // A null list writes a single 0, while an empty list writes 1 and then 0, so null and
        // empty stay distinct through the round trip.
        irUsageSummary?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                item.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrepaidUsageBalance> {
        override fun createFromParcel(parcel: Parcel): PrepaidUsageBalance {
            return PrepaidUsageBalance(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidUsageBalance?> {
            return arrayOfNulls(size)
        }
    }
}
