package com.symetia.android.myt.views.snackbar

import java.util.concurrent.TimeUnit

/**
 * length is in milliseconds: 5000 for short, 9000 for long.
 */
enum class SnackDuration(val length: Int) {
    LENGTH_SHORT(
        TimeUnit.SECONDS.toMillis(5).toInt()
    ),
    LENGTH_LONG(
        TimeUnit.SECONDS.toMillis(9).toInt()
    ),

    // The developer has to manage closing the SnackBar on own.
    LENGTH_INDEFINITE(-2);
}
