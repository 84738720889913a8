/*
 * Names the two order API variants, ByAccountUUid and ByCac.
 */
package com.symetia.android.myt.services.model

enum class OrderApiType{
    ByAccountUUid,
    ByCac
}
