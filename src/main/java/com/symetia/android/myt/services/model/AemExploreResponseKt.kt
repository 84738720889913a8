/*
 * Converts a Media into CampaignMediaContentData, passing mobileImg, tabletImg, animation, video
 * and arAndroid by position.
 */
@file:JvmName("AemExploreResponseKt")

package com.symetia.android.myt.services.model

import com.symetia.android.myt.services.model.campaign.CampaignMediaContentData

fun Media.toCampaignMediaContentData(): CampaignMediaContentData {
    return CampaignMediaContentData(mobileImg, tabletImg, animation, video, arAndroid)
}
