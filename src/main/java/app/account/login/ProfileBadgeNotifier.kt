/*
 * Ignores its Int argument; on each call it republishes the owner's user account to the view model
 * and posts a PROFILE_BADGE event with no payload.
 */
package app.account.login

import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType

class ProfileBadgeNotifier(val owner: BadgeRepository) : Function1<Int?, Unit> {
    override fun invoke(it: Int?) {
        owner.viewModel.run {
            userAccountsLiveData.value = owner.userAccount
            eventSelectionBus.eventLiveData.value = Event(EventType.PROFILE_BADGE, null)
        }
    }
}
