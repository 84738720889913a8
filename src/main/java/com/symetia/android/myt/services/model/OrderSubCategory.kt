/*
 * Holds order sub-category string constants with no behaviour. Each value equals its constant's
 * name, so a raw string compares equal to the matching constant with ==.
 */
package com.symetia.android.myt.services.model

object OrderSubCategory {
    const val DOWNGRADE = "DOWNGRADE"
    const val UPGRADE = "UPGRADE"
    const val CONNECT_OUTSTANDING_EXTERNAL_OUT = "CONNECT_OUTSTANDING_EXTERNAL_OUT"
    const val PORT_OUT = "PORT_OUT"
    const val PORT_IN_TRANSITION = "PORT_IN_TRANSITION"
    const val SERVICE_TRANSFER_OUT = "SERVICE_TRANSFER_OUT"
    const val SERVICE_TRANSFER_PORT_OUT = "SERVICE_TRANSFER_PORT_OUT"
    const val DISCONNECT_PORT_OUT = "DISCONNECT_PORT_OUT"
    const val DISCONNECT = "DISCONNECT"
    const val PORT_IN = "PORT_IN"
    const val ADD_NEW = "ADD_NEW"
    /**
     * UNKNOWN is just another constant here; nothing in this object maps unrecognised strings to
     * it.
     */
    const val UNKNOWN = "UNKNOWN"
    const val SERVICE_TRANSFER_IN_REVERSAL = "SERVICE_TRANSFER_IN_REVERSAL"
}
