/*
 * Response model carrying a single appInstanceId string.
 */
package com.symetia.android.myt.services.model

data class RegisterTokenResponse(val appInstanceId: String)
