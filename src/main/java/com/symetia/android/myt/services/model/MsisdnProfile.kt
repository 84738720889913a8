/*
 * Holds profile name parts, all nullable, plus a list of user names that Gson reads from the
 * "unames" key.
 */
package com.symetia.android.myt.services.model

import com.google.gson.annotations.SerializedName

data class MsisdnProfile(
        val title: String?,
        val givenName: String?,
        val middleName: String?,
        val familyName: String?,
        @SerializedName("unames") val userNames: List<String>
)
