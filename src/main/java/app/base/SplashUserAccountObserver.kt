/*
 * Marks splash data as loaded on any user account update, null included, and then lets the
 * activity decide whether to navigate.
 */
package app.base

import androidx.lifecycle.Observer
import com.dalvevan.mobile.norririx.main.SplashActivity
import com.symetia.android.myt.services.model.UserAccount

class SplashUserAccountObserver(private val activity: SplashActivity) : Observer<UserAccount?> {

    override fun onChanged(userAccount: UserAccount?) {
        activity.dataLoaded = true
        activity.navigateToMainIfReady()
    }
}
