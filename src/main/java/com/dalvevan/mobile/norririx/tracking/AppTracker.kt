package com.dalvevan.mobile.norririx.tracking

import java.util.LinkedList
import java.util.Locale

class AppTracker {
    @JvmField
    val events: List<UiEvent> = LinkedList()

    enum class UiEvent {
        CLICK,
        LONG_CLICK,
        TOGGLE,
        SWIPE,
        UNKNOWN;

        // For example, LONG_CLICK with "save" gives "ui_event_long_click_save". Lowercasing uses
        // the root locale.
        fun  buildDescription(name : String): String  {
            return "ui_event_${this.name.lowercase(Locale.ROOT)}_$name"
        }
    }
}
