/*
 * Parcelable value holding an add-on's id, name and description, each a non-null string.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StrategicPrepaidAvailableAddOns(val id: String,
                                           val name: String,
                                           val description: String) : Parcelable
