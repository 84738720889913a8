/*
 * Parcelable pairing of an ExperienceAPI with a viewPoint. noCampaign builds one from an all-null
 * ExperienceAPI and an empty viewPoint.
 */
package com.symetia.android.myt.services.model.campaign

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CampaignData(
    val experienceAPI: ExperienceAPI,
    var viewPoint: String
) : Parcelable {
    companion object {
        fun noCampaign() = CampaignData(ExperienceAPI(null, null, null), "")
    }
}
