/*
 * Holds one SingleEventLiveData that carries NetworkSpeedEvent values with any payload type.
 */
package com.symetia.android.myt.services.model

import app.util.SingleEventLiveData

class NetworkSpeedTestEventBus {
    val eventLiveData = SingleEventLiveData<NetworkSpeedEvent<*>>()
}
