/*
 * Click listener that navigates the recharge fragment to the support destination, then tracks a
 * "Go to Help" action under the recharge menu screen name.
 */
package app.recharge

import android.view.View
import androidx.navigation.fragment.findNavController
import app.core.util.navigateWithAnim
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.recharge.RechargeFragment

class SupportClickListener(private val fragment: RechargeFragment) :
        View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment) {
            findNavController().navigateWithAnim(R.id.supportDest)

            analyticsTracker.trackAction(
                screenName = getString(R.string.recharge_menu),
                actionName = "Go to Help"
            )
        }
    }
}
