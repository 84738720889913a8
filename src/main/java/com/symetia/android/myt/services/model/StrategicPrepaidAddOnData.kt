/*
 * Parcelable wrapper around a list of CategoryTypes, generated by @Parcelize.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StrategicPrepaidAddOnData(
    val categoryTypes: List<CategoryTypes>
) : Parcelable
