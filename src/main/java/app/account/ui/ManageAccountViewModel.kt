package app.account.ui

import androidx.lifecycle.ViewModel
import app.util.SingleEventLiveData
import com.dalvevan.mobile.norririx.profile.ManageAccountEventType

class ManageAccountViewModel : ViewModel() {

    val events = SingleEventLiveData<EventData<*>>()

    /**
     * postValue may be called from any thread; observers receive the value on the main thread.
     */
    fun postEvent(eventType: ManageAccountEventType, data: Any) {
        events.postValue(EventData(eventType, data))
    }
}
