/*
 * Callable for the no-Boost-SIM case. It opens errorMessage as a custom tab, then records the same
 * value as an exit link with the activate-SIM label.
 */
package app.recharge

import app.core.util.loadCustomTab
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.recharge.RechargeFragment

class NoBoostSimAction(private val fragment: RechargeFragment,
                       private val errorMessage: String) :
        () -> Unit {
    override fun invoke() {
        with(fragment) {
            // errorMessage is used as the URL here, not as text shown to the user.
            loadCustomTab(userAccountManager, preferences, propertyUtil, errorMessage)
            analyticsTracker.trackExitLink(
                    screenName = "Recharge - No Boost SIM detected",
                    actionName = getString(R.string.activate_sim_cta),
                    exitLinkUrl = errorMessage
            )
        }
    }
}
