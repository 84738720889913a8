package com.dalvevan.mobile.norririx.main

import com.dalvevan.mobile.norririx.R

/**
 * The destinations MainActivity's navigation leads to; the first four are the bottom-bar tabs,
 * whose item ids are these destination ids.
 */
enum class NavMenu(val id: Int) {
    SERVICES(R.id.servicesDest),
    RECHARGE(R.id.rechargeDest),
    SUPPORT(R.id.supportDest),
    PROFILE(R.id.profileDest),
    APP_SETTINGS(R.id.appSettingsDest),
    ABOUT_MY_BOOST(R.id.aboutDest),
    MANAGE_ACCOUNT(R.id.signInDetailsDest);

    companion object {
        /**
         * The entry of the destination; a destination that is none of these (a screen opened
         * from a tab) counts as SERVICES.
         */
        fun fromDestinationId(destinationId: Int): NavMenu =
            values().firstOrNull { it.id == destinationId } ?: SERVICES
    }
}
