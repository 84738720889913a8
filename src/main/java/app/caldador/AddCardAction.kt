/*
 * Handles the add-card button on the setup screen. When the button still shows the select_card
 * text, it opens the bills dialog. Otherwise it shows a SubscriptionPagerFragment dialog,
 * configured through a Bundle, on the activity's fragment manager.
 */
package app.caldador

import android.os.Bundle
import app.billing.payment.SubscriptionPagerFragment
import app.ui.binding2.SetupNewCaldaDorBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.SetupNewCaldaDorFragment

class AddCardAction(
    private val binding: SetupNewCaldaDorBinding,
    private val fragment: SetupNewCaldaDorFragment
): Function0<Unit> {
    override fun invoke() {
        if (binding.addCard.text == fragment.getString(R.string.select_card)) {
            SetupNewCaldaDorFragment.showBillsDialog(fragment)
        }
        else {
            // Nothing happens if the fragment is detached and has no activity.
            fragment.activity?.supportFragmentManager?.let {
                val paymentVaultMissing = fragment.paymentVaultMissing
                val subscriptionPagerFragment = SubscriptionPagerFragment()
                val args = Bundle()
                args.putInt("param_bills_screen", 3)
                // param_create_vault is written only when the fragment knows the vault state; a
                // null leaves the key absent from the Bundle.
                if (paymentVaultMissing != null) {
                    args.putBoolean("param_create_vault", paymentVaultMissing)
                }
                subscriptionPagerFragment.arguments = args
                subscriptionPagerFragment.show(it, fragment.getString(R.string.boost_dialog))
            }
        }
    }
}
