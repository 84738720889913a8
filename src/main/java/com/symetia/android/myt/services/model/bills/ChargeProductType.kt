/*
 * String constants naming charge product types, with two spellings for device assurance.
 */
package com.symetia.android.myt.services.model.bills

object ChargeProductType {
    const val DEVICE_ASSURANCE_CARBON_VALUE = "DEVICE_ASSURANCE"
    const val DEVICE_ASSURANCE = "DeviceAssurance"
    const val ADDON = "ADDON"
    const val BOLTONS = "BoltOns"
}
