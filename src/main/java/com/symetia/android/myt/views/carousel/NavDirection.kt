/*
 * Declares three direction constants: PREVIOUS, NEXT and LAST.
 */
package com.symetia.android.myt.views.carousel

enum class NavDirection {
    PREVIOUS, NEXT, LAST
}
