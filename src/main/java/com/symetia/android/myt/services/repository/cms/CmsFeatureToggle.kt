/*
 * Parcelable boolean toggle with a name, an optional description and an optional abTest string.
 */
package com.symetia.android.myt.services.repository.cms

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CmsFeatureToggle(
    val name: String,
    val description: String?,
    val value: Boolean,
    val abTest: String?
) : Parcelable
