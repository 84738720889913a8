/*
 * Sealed result states: Loading, Data holding a value (flagged or plain), and Failed holding a
 * Failure (detail or summary). Callers can match either the open parent class or a subtype.
 */
package app.cms.events

import com.symetia.android.myt.services.repository.Failure

sealed class Resource<T> {
    class Loading<T> : Resource<T>()
    open class Data<T>(val value: T) : Resource<T>()
    class FlaggedData<T>(value: T, val flag: Boolean = false) : Data<T>(value)
    class PlainData<T>(value: T) : Data<T>(value)
    open class Failed<T>(val failure: Failure) : Resource<T>()
    class FailureDetail<T>(failure: Failure) : Failed<T>(failure)
    class FailureSummary<T>(failure: Failure) : Failed<T>(failure)
}
