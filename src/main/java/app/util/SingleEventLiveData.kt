/*
 * A LiveData that delivers each value to an observer at most once. Each observer is wrapped, and
 * every wrapper has a flag. setValue raises all the flags, and a wrapper delivers only if its
 * compare-and-set clears its flag, so lifecycle redelivery of the same value is dropped. The
 * sources map links each wrapper to the caller's observer, so removal by the caller's observer can
 * find its wrapper.
 */
package app.util

import android.util.ArrayMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {

    internal val observerFlags = ArrayMap<Observer<T>, AtomicBoolean>()

    private val sources = ArrayMap<Observer<T>, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val flagObserver = object : Observer<T> {
            override fun onChanged(data: T) {
                if (observerFlags.containsKey(this) && observerFlags.getValue(this).compareAndSet(
                        true,
                        false
                    )
                ) {
                    observer.onChanged(data)
                }
            }
        }
        // Starting at false means a value already held at observe time is not delivered to this
        // observer.
        observerFlags[flagObserver] = AtomicBoolean(false)
        sources[flagObserver] = observer
        super.observe(owner, flagObserver)
    }

    override fun removeObserver(observer: Observer<in T>) {
        @Suppress("UNCHECKED_CAST")
        observerFlags.remove(observer as Observer<T>)
        sources.remove(observer)
        // Callers pass their own observer, not the wrapper. Wrappers are therefore found by
        // identity in sources, then unregistered together with their flags.
        sources.filterValues { it === observer }.keys.forEach { wrapper ->
            observerFlags.remove(wrapper)
            sources.remove(wrapper)
            super.removeObserver(wrapper)
        }
        super.removeObserver(observer)
    }

    override fun setValue(value: T?) {
        // Raising every flag before super.setValue arms each wrapper for exactly one delivery of
        // this value.
        observerFlags.entries.forEach { (_, flag) -> flag.set(true) }
        super.setValue(
            value
        )
    }
}
