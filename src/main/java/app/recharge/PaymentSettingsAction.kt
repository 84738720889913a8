/*
 * Callable that navigates from the recharge fragment to the payment settings destination with the
 * animated navigation helper.
 */
package app.recharge

import androidx.navigation.fragment.findNavController
import app.core.util.navigateWithAnim
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.recharge.RechargeFragment

class PaymentSettingsAction(private val fragment: RechargeFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateWithAnim(R.id.paymentSettingsDest)
    }

}
