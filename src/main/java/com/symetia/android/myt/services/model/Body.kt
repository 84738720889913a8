/*
 * Body holds a content body (call-to-action list, heading, optional description, media, sections
 * and disclaimer) and flattens it into an Android Parcel and back. writeToParcel and the Parcel
 * constructor must handle fields in the same order. Nested Cta, Media and Section items are
 * written through their own writeToParcel and read back through their CREATORs.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.symetia.android.myt.services.model.campaign.Cta

data class Body(
    val cta: List<Cta>,
    val heading: String,
    val headingDescription: String?,
    val mediaList: List<Media>?,
    val sections: List<Section>?,
    val disclaimer: String?
) : Parcelable {
    // Nullable lists are stored as a presence flag followed by size and items
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Cta.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) List(parcel.readInt()) { Media.CREATOR.createFromParcel(parcel) } else null,
        if (parcel.readInt() != 0) List(parcel.readInt()) { Section.CREATOR.createFromParcel(parcel) } else null,
        parcel.readString()
    )

    /**
     * Fields are written in the order cta, heading, headingDescription, mediaList, sections,
     * disclaimer. Changing this order without changing the constructor shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cta.size)
        for (item in cta) {
            item.writeToParcel(parcel, 0)
        }
        parcel.writeString(heading)
        parcel.writeString(headingDescription)
        // A null list writes a single 0, while an empty list writes 1 then 0, so the reader can
        // tell null apart from empty.
        if (mediaList != null) {
            parcel.writeInt(1)
            parcel.writeInt(mediaList.size)
            for (media in mediaList) {
                media.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (sections != null) {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(disclaimer)
    }

    override fun describeContents(): Int = 0

    /**
     * The CREATOR passes the parcel straight to the Parcel constructor, so that constructor alone
     * decides the read order.
     */
    companion object CREATOR : Parcelable.Creator<Body> {
        override fun createFromParcel(parcel: Parcel): Body {
            return Body(parcel)
        }

        override fun newArray(size: Int): Array<Body?> {
            return arrayOfNulls(size)
        }
    }
}
