/*
 * Holds string constants used as service nickname values.
 */
package com.symetia.android.myt.services.model

object ServiceNickName {

    const val PREPAID_MOBILE = "PREPAID_MOBILE"

    const val OTHER = "OTHER"
}
