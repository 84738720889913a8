/*
 * Pairs an EventType with a payload of any type T.
 */
package com.symetia.android.myt.services.model

data class Event<T>(val eventType: EventType, val data: T)
