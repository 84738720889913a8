/*
 * Holder for a banner's image, animation, video and AR URLs, filled by toCampaignMediaContentData.
 */
package com.symetia.android.myt.services.model.campaign

data class CampaignMediaContentData(
    val mobileImg: String?,
    val tabletImg: String?,
    var animationUrl: String?,
    var videoUrl: String?,
    var arUrl: String?
)
