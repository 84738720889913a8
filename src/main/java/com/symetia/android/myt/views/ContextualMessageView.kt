/*
 * Declares three category constants: social, communication and entertainment.
 */
package com.symetia.android.myt.views

enum class `ContextualMessageView$Category` {
    CATEGORY_SOCIAL, CATEGORY_COMMUNICATION, CATEGORY_ENTERTAINMENT
}
