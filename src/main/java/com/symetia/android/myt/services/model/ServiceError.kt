/*
 * Holds an error code, message and system, and can be Java-serialized.
 */
package com.symetia.android.myt.services.model

data class ServiceError(
        val code: Int,
        val message: String,
        val system: String = ""
) : java.io.Serializable
