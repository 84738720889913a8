/*
 * Holds hardware details for display and can be passed as a Parcelable; only deviceName is
 * non-null.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HardwareDisplayProperties(
    val brand: String?,
    val storage: String?,
    val colour: String?,
    val deviceName: String,
    val url: String?
) : Parcelable
