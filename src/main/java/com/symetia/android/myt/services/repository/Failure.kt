/*
 * Defines a sealed hierarchy of exceptions for repository failures. Each one carries an optional
 * message, a wrapped cause and a mutable retry flag that defaults to false.
 */
package com.symetia.android.myt.services.repository

import com.symetia.android.myt.services.model.ServiceError

/**
 * If no cause is given, a blank Exception() is used, so the cause of these failures is never null.
 */
sealed class Failure(
    errorMessage: String? = "",
    val error: Exception = Exception(),
    var retryable: Boolean = false
) : Exception(errorMessage, error) {
    /**
     * Prints only the runtime class name, which leaves the message and the cause out of the
     * output.
     */
    override fun toString(): String {
        return javaClass.name
    }

    class NetworkConnection : Failure()
    class BraintreeException : Failure()
    class Network404Error : Failure()
    class DatabaseError(errorMessage: String? = "") : Failure(errorMessage)
    class NotValidSimRangeError : Failure("Sim is not valid range")
    abstract class FeatureFailure : Failure()
    class ImageFailure : Failure()
    class FidoTokenError : Failure()
    class FidoBiometricError : Failure()
    /**
     * statusCode starts at 0 and serviceErrors starts empty; the caller sets both after
     * construction.
     */
    class ServerError(errorMessage: String?, error: Exception) : Failure(errorMessage, error) {
        var statusCode: Int = 0
        var serviceErrors: Array<ServiceError> = emptyArray()
    }

    class BadRequest400Error(
        description: String, errorMessage: String?, var errorCode: Int,
    ) : Failure(errorMessage)

    class FIDO400Error(errorMessage: String?, errorCode: Int, errorStatus: Int) :
        Failure(errorMessage = errorMessage)

    class FIDO500Error(errorMessage: String?, errorCode: Int) :
        Failure(errorMessage = errorMessage)
}
