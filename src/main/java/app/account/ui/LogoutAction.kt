/*
 * Signs the user out from the sign-in details screen. It publishes a LOGOUT event with a null
 * payload, then navigates to the profile destination and clears the back stack.
 */
package app.account.ui

import androidx.navigation.fragment.findNavController
import app.core.util.navigateWithClearStack
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.profile.SignInDetailsFragment
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType

class LogoutAction(private val fragment: SignInDetailsFragment) : () -> Unit {

    override fun invoke() {
        // The LiveData value is set directly, not posted, so this must run on the main thread.
        fragment.eventViewModel.eventLiveData.value = Event(EventType.LOGOUT, null)
        fragment.findNavController().navigateWithClearStack(R.id.profileDest)
    }

}
