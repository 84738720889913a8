/*
 * Publishes nav-bar events through a SingleEventLiveData exposed read-only as LiveData. Only
 * showNavBar emits.
 */
package com.dalvevan.mobile.norririx.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.util.SingleEventLiveData

class EventsViewModel : ViewModel() {

    enum class Event {
        EVENT_SHOW_NAV_BAR, EVENT_HIDE_NAV_BAR
    }

    val events: LiveData<Event> =
        SingleEventLiveData()

    /**
     * Casts the public LiveData back to its mutable subtype to set a value.
     */
    fun showNavBar() {
        (events as SingleEventLiveData<Event>).value = Event.EVENT_SHOW_NAV_BAR
    }
}
