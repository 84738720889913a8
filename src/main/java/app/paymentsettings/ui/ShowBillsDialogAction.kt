/*
 * Opens SubscriptionPagerFragment as a dialog for one payment method, with param_bills_screen set
 * to 5 and the method as JSON.
 */
package app.paymentsettings.ui

import android.os.Bundle
import app.billing.payment.SubscriptionPagerFragment
import app.util.GsonHolder
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.paymentsettings.PaymentSettingsFragment
import com.symetia.android.myt.services.model.bills.PaymentMethods

class ShowBillsDialogAction(
  private val fragment: PaymentSettingsFragment,
  private val paymentMethods: List<PaymentMethods>
) :
  (PaymentMethods) -> Unit {
  /**
   * The parameter shadows the held list, so the single method passed in is what gets serialized;
   * nothing happens if the fragment has no activity.
   */
  override fun invoke(paymentMethods: PaymentMethods) {
    val paymentSettingsFragment = fragment
    fragment.activity?.supportFragmentManager?.let {
      val dialog = SubscriptionPagerFragment()
      dialog.arguments = Bundle().apply {
        putInt("param_bills_screen", 5)
        putString("param_subscription_args", GsonHolder.gson.toJson(paymentMethods))
      }

      dialog.show(it, paymentSettingsFragment.getString(R.string.boost_dialog))
    }
  }
}
