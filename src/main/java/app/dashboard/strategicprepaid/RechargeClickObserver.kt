package app.dashboard.strategicprepaid

import androidx.lifecycle.Observer
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType

class RechargeClickObserver<T>(private val fragment: StrategicPrepaidServiceCard) :
    Observer<T> where T : Event<*> {
    override fun onChanged(t: T) {
        // Only the card whose position matches the request id the view model holds reloads, with true passed
        // to loadUsage.
        if (EventType.RECHARGE_CLICK == t.eventType && fragment.bindingAdapterPosition == fragment.prepaidViewModel.currentRequestId) {
            fragment.loadUsage(true)
        }
    }
}
