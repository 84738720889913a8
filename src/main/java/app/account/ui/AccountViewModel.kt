package app.account.ui

import androidx.lifecycle.ViewModel
import com.symetia.android.myt.services.model.UserAccount
import app.util.SingleEventLiveData

internal class AccountViewModel : ViewModel() {

    /**
     * Both streams carry UserAccount values, and observers pick the one they react to.
     */
    val accountLiveData = SingleEventLiveData<UserAccount>()
    val accountUpdateEvent = SingleEventLiveData<UserAccount>()

    /**
     * The account chosen on the profile; cleared when it is deleted (ProfileEventObserver).
     */
    var selectedUserAccount: UserAccount? = null

    init {
        // These events are created but never kept.
        SingleEventLiveData<Any>()
        SingleEventLiveData<Any>()
        SingleEventLiveData<Any>()
        SingleEventLiveData<Any>()
    }

}
