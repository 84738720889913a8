/*
 * Names two navigation controller kinds, FULL_SCREEN and MAIN, with no behaviour of their own.
 */
package com.dalvevan.mobile.norririx.deeplinking

enum class NavControllerType {
    FULL_SCREEN, MAIN
}
