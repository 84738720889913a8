package app.account.ui

import android.os.Looper
import androidx.lifecycle.ViewModel
import app.util.SingleEventLiveData
import com.dalvevan.mobile.norririx.profile.ManageAccountEventType

class ManageAccountViewModel : ViewModel() {

    val events = SingleEventLiveData<EventData<*>>()

    /**
     * May be called from any thread; observers receive the value on the main thread. On the main thread the value is
     * set at once: posted values not yet delivered are replaced by the next post, and a sign-out's saved or deleted
     * account is followed at once by the sign-out dialog's dismissal.
     */
    fun postEvent(eventType: ManageAccountEventType, data: Any) {
        val event = EventData(eventType, data)
        if (Looper.myLooper() == Looper.getMainLooper()) events.value = event else events.postValue(event)
    }
}
