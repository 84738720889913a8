/*
 * Request value pairing a required account UUID with optional groups, which default to null when
 * left out.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpcomingPaymentRequest(
    val accountUuid: String,
    val groups: List<GroupByIdData>? = null
) : Parcelable
