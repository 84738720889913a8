/*
 * Request holder combining ManageContactParams with a reauthorise flag and a source string.
 */
package com.symetia.android.myt.services.model

data class ManageContactRequest(val manageContactParams: ManageContactParams, val isReauthoriseContact: Boolean, val source: String)
