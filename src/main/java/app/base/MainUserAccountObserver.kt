/*
 * Rebuilds the main activity's navigation with a null argument whenever the user account changes,
 * null included.
 */
package app.base

import androidx.lifecycle.Observer
import com.dalvevan.mobile.norririx.main.MainActivity
import com.symetia.android.myt.services.model.UserAccount

class MainUserAccountObserver(private val activity: MainActivity) : Observer<UserAccount?> {

    override fun onChanged(userAccount: UserAccount?) {
        activity.setupNavigation(null)
    }
}
