/*
 * Passes each observed value, cast to Event, to the host tab fragment's handleEvent; a value that
 * is not an Event throws ClassCastException.
 */
package app.base

import androidx.lifecycle.Observer
import com.symetia.android.myt.services.model.Event

class EventObserver<T>(private val host: BaseTabFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val event = t as Event<*>
        host.handleEvent(event)
    }
}
