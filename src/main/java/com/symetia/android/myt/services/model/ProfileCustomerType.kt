/*
 * Customer type string constants; SMB_HERITAGE's value contains a hyphen, not underscore.
 */
package com.symetia.android.myt.services.model

object ProfileCustomerType {
    const val CONSUMER = "CONSUMER"
    const val SMB_HERITAGE = "SMB-HERITAGE"
}
