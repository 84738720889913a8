/*
 * Holds the latest health check event in LiveData, so observers see each new one.
 */
package com.symetia.android.myt.services.model

import androidx.lifecycle.MutableLiveData

class HealthCheckLiveDataEventBus {
    val eventLiveData = MutableLiveData<HealthCheckEvent<*>>()

    val isHealthCheckInProgress: Boolean
        get() = eventLiveData.value?.eventType == HealthCheckEventType.DIAGNOSTICS_IN_PROGRESS
}
