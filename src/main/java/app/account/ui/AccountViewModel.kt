package app.account.ui

import androidx.lifecycle.ViewModel
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.util.SingleLiveEvent

internal class AccountViewModel : ViewModel() {

    /**
     * Both streams carry UserAccount values, and observers pick the one they react to.
     */
    val accountLiveData = SingleLiveEvent<UserAccount>()
    val accountUpdateEvent = SingleLiveEvent<UserAccount>()

    init {
        // These events are created but never kept.
        SingleLiveEvent<Any>()
        SingleLiveEvent<Any>()
        SingleLiveEvent<Any>()
        SingleLiveEvent<Any>()
    }

}
