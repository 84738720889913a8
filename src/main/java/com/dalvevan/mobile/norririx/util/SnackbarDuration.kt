/*
 * Pairs each snackbar duration option with the value held in timeInMs.
 */
package com.dalvevan.mobile.norririx.util

enum class SnackbarDuration(val timeInMs: Int) {
    LENGTH_DEFAULT(9000),
    LENGTH_INDEFINITE(-2)
}
