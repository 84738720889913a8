package com.symetia.android.myt.services.model

//Additional data
data class MediaAdditionalData(
        //partner's url
        val partnerUrl: String = "",
        //sso offer link
        val ssoOffersLink: String = "",
        //offer icon
        val mediaIcon:Int
        )
