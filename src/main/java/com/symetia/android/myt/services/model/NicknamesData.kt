/*
 * Gson-mapped nickname entry: the JSON keys id, value and serviceType fill the id, nickname and
 * service type fields.
 */
package com.symetia.android.myt.services.model

import com.google.gson.annotations.SerializedName

data class NicknamesData (
        @SerializedName("id") val serviceOrAccountId: String,
        @SerializedName("value") val nickName: String,
        @SerializedName("serviceType") val serviceType: String
)
