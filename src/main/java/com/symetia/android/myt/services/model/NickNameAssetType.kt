/*
 * String constants telling whether a nickname targets an account or a service.
 */
package com.symetia.android.myt.services.model

object NickNameAssetType{
        const val ACCOUNT="ACCOUNT"
        const val SERVICE="SERVICE"
}
