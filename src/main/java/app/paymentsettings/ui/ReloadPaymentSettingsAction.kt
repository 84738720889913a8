package app.paymentsettings.ui

import com.dalvevan.mobile.norririx.paymentsettings.PaymentSettingsFragment
import com.symetia.android.myt.services.model.bills.PaymentMethods

class ReloadPaymentSettingsAction(
  private val fragment: PaymentSettingsFragment,
  private val paymentMethods: List<PaymentMethods>
) : () -> Unit {
  /**
   * Opens the bills dialog through the held fragment's showBillsDialog.
   */
  override fun invoke() {
    fragment.showBillsDialog()
  }
}
