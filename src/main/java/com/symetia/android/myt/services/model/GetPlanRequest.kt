/*
 * Immutable request payload carrying a service id and a source string.
 */
package com.symetia.android.myt.services.model

data class GetPlanRequest(
    val serviceId: String,
    val source: String,
)
