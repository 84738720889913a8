/*
 * Exposes one SingleEventLiveData whose values are sets of RefreshableEvent. The init block builds
 * two LiveData objects and discards them, so refreshableEvents holds all of this model's state.
 */
package com.dalvevan.mobile.norririx.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.SingleEventLiveData

class EventSelectionViewModel : ViewModel() {

    enum class RefreshableEvent {
        PAYMENT_HISTORY, PAYMENT_SETTING, SUBSCRIPTION, LEGACY_BILLING, MULTIPLE_FAILED_PAYMENT_REFRESH, BILLS_SCREEN
    }

    init {
        // Created but not kept
        SingleEventLiveData<Any>()
        MutableLiveData<HashSet<RefreshableEvent>>()
    }

    /**
     * Each emitted HashSet holds any RefreshableEvent at most once.
     */
    val refreshableEvents: SingleEventLiveData<HashSet<RefreshableEvent>> =
        SingleEventLiveData()
}
