/*
 * Generic envelope that pairs a status, message, correlation id and error list with a typed data
 * payload.
 */
package com.symetia.android.myt.services.model

data class ServiceResponse<T> (val status: Int,
                            val message: String,
                            val correlationId: String,
                            val data: T,
                            val errors: ArrayList<ServiceError>)
