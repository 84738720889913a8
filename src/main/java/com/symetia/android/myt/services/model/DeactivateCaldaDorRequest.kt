/*
 * Wraps a single service id string as an immutable request value.
 */
package com.symetia.android.myt.services.model

data class DeactivateCaldaDorRequest(val serviceId: String)
