/*
 * ChannelType groups the string constants used as channel values, so callers compare against one
 * shared spelling.
 */
package com.symetia.android.myt.services.model

object ChannelType {
    /**
     * The value contains a space, unlike the name.
     */
    const val ONLINE_SHOP = "ONLINE SHOP"
    const val PPA = "PPA"
    const val OSP = "OSP"
    const val MPM = "MPM"
    const val TDI = "TDI"
    const val EOI = "EOI"
    const val PVCS = "PVCS"
    const val MYTELSTRA = "MYTELSTRA"
    const val MYACCOUNT = "MYACCOUNT"
    const val BOOST = "BOOST"
    const val ASURION = "ASURION"
    const val SMARTHELP = "SMARTHELP"
    /**
     * The stored value is MYTTSAFE_1, which differs from the constant's name.
     */
    const val MYT_TSAFE = "MYTTSAFE_1"
    const val SERVICE_MIGRATION = "SERVICE_MIGRATION"
    const val ESA = "ESA"
    const val YTT = "YTT"
    const val KGF = "KGF"
}
