/*
 * Holds the action strings for offers: creating or cancelling one.
 */
package com.symetia.android.myt.services.model

object OfferActionType {
    const val ACTION_CREATE = "CREATE"
    const val ACTION_CANCEL = "CANCEL"
}
