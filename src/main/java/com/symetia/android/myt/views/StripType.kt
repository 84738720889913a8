/*
 * Names five message strip styles, whose ordinals follow declaration order.
 */
package com.symetia.android.myt.views

enum class StripType {
    STRIP_INFO, STRIP_WARNING, STRIP_ERROR, STRIP_SUCCESS, STRIP_IN_PROGRESS
}
