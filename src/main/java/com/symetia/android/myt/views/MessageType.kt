/*
 * Lists five message kinds; the constants carry no data or behavior.
 */
package com.symetia.android.myt.views

enum class MessageType {
    INFO,
    WARNING,
    ERROR,
    SUCCESS,
    IN_PROGRESS
}
