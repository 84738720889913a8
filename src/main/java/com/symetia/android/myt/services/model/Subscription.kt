/*
 * Describes a subscription with its plan and services. @Parcelize generates the Parcel code, and
 * paymentMode is "SUBSCRIPTION" when no value is passed.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Subscription(
    val id: String,
    val name: String,
    val status: String,
    val shared: Boolean,
    val dataTier: String,
    val plan: Plan,
    val paymentMode: String = "SUBSCRIPTION",
    val services: List<Service>
) : Parcelable
