package app.account.login

import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType

/**
 * After stored accounts are deleted, the profile badge is refreshed for the accounts left.
 */
class DeleteSuccess(val parent: LoginViewModel) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        parent.eventSelectionBus.eventLiveData.value = Event(EventType.PROFILE_BADGE, null)
    }
}
