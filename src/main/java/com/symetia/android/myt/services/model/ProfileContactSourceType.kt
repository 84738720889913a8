/*
 * String constants naming a profile contact's identifier source type.
 */
package com.symetia.android.myt.services.model

object ProfileContactSourceType {
    const val RCRM_ID = "RCRM_ID"
    const val SF_CONTACT_ID = "SF_CONTACT_ID"
}
