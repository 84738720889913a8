/*
 * Pairs an event type with a payload of any type.
 */
package com.symetia.android.myt.services.model

data class HealthCheckEvent<T>(val eventType: HealthCheckEventType, val data: T)
