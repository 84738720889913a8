/*
 * Four kinds of snackbar message, declared without extra data or behaviour.
 */
package com.symetia.android.myt.views.snackbar

enum class SnackType {
    INFORMAL, WARNING, SUCCESS, ERROR
}
