/*
 * Casts each value to an Event and, for CMS events, reads its data as a Boolean; other event types
 * are ignored. A value that is not an Event throws ClassCastException.
 */
package app.base

import androidx.lifecycle.Observer
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType

class CmsEventObserver<T>(private val host: BaseFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val event = t as Event<*>
        when (event.eventType) {
            EventType.CMS -> {
                if (event.data as Boolean) {
                }
            }
            else -> {}
        }
    }
}
