/*
 * Exposes one SingleEventLiveData that carries Event values of any type.
 */
package com.symetia.android.myt.services.model

import app.util.SingleEventLiveData

class SimpleLiveDataEventBus {

    val eventLiveData = SingleEventLiveData<Event<*>>()
}
