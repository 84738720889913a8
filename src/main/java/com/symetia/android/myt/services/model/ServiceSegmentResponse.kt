/*
 * Caches and parcels a response whose stuff entries are searched for one segment value. Every
 * field may be null, so writeToParcel marks dcs_region and stuff with a 1 or 0 presence flag. The
 * Creator reads that flag back before deciding whether a value follows, so the two sides must
 * change together.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse

data class ServiceSegmentResponse(val dcs_region: Int?, val stuff: List<StuffX>?, val tid: String?, val uuid: String?) : CacheableResponse(), Parcelable {

    fun getServiceSegment(): String? {
        // Returns the cv of the first entry whose cn matches the filter, or null when stuff is
        // null or nothing matches.
        return stuff?.find { it.cn.equals(SEGMENT_FILTER_AAM_247_DST) }?.cv
    }

    override val shortCacheTime: Long get() {
        return 3600000L
    }

    override val longCacheTime: Long get() {
        return 2592000000L
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are preceded by a presence flag
        if (dcs_region != null) {
            parcel.writeInt(1)
            parcel.writeInt(dcs_region)
        } else {
            parcel.writeInt(0)
        }
        // For dcs_region null and one stuff item the parcel holds 0, 1, 1, the item, then tid and
        // uuid.
        if (stuff != null) {
            parcel.writeInt(1)
            parcel.writeInt(stuff.size)
            for (item in stuff) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(tid)
        parcel.writeString(uuid)
    }

    class Creator : Parcelable.Creator<ServiceSegmentResponse> {
        override fun createFromParcel(parcel: Parcel): ServiceSegmentResponse {
            // The flag is read first, and only a nonzero flag is followed by the region value, so
            // a 0 consumes nothing more.
            val dcsRegion = if (parcel.readInt() != 0) parcel.readInt() else null
            var list: ArrayList<StuffX>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                list = ArrayList(size)
                while (size != 0) {
                    list.add(StuffX.CREATOR.createFromParcel(parcel))
                    size--
                }
            }
            return ServiceSegmentResponse(
                    dcsRegion,
                    list,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ServiceSegmentResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceSegmentResponse> = Creator()

        /**
         * params needs at least two entries, because indexes 0 and 1 fill the two query values.
         */
        fun createCacheKey(params: Array<String>): String {
            return "https://provider.demdex.example/event?d_cid=${params[0]}&d_mid=${params[1]}&d_rtbd=json"
        }
    }
}

const val SEGMENT_FILTER_AAM_247_DST = "aam_247_dst"
const val SERVICE_ID_HASH_PREFIX = "423446%01"
