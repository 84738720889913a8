/*
 * Three repayment codes; each constant's value is the same text as its name.
 */
package com.symetia.android.myt.services.model

object RepaymentCodeType {
    const val ARO = "ARO"
    const val MRO = "MRO"
    const val BUYOUT = "BUYOUT"

}
