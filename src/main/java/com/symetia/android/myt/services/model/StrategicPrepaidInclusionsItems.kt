/*
 * Parcelable row of display-ready strings giving an inclusion's name and its used, available and
 * total amounts.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StrategicPrepaidInclusionsItems(val displayName: String,
                                           val usedAmountDisplay: String,
                                           val availableAmountDisplay: String,
                                           val totalAmountDisplay: String) : Parcelable
