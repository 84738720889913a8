/*
 * Pairs a speed-test event type with a covariant payload of any type.
 */
package com.symetia.android.myt.services.model

data class NetworkSpeedEvent<out T> (val eventType: NetworkSpeedEventType, val data:T)
