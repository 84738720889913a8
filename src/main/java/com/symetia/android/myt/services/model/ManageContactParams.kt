/*
 * Plain data holder whose targetRole is null when the caller omits it.
 */
package com.symetia.android.myt.services.model

data class ManageContactParams(val cac: String, val sharedContact: String, val targetRole: String? = null)
