/*
 * Parcelable entry holding a name, a description and a string value.
 */
package com.symetia.android.myt.services.repository.cms

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CmsContent(
    val name: String,
    val description: String,
    val value: String
) : Parcelable
