/*
 * Watches a set of pending refresh events; when it holds PAYMENT_SETTING, forces a reload of
 * payment methods and then removes the marker so the same set does not trigger again.
 */
package app.paymentsettings.ui

import androidx.lifecycle.Observer
import com.dalvevan.mobile.norririx.main.EventSelectionViewModel
import com.dalvevan.mobile.norririx.paymentsettings.PaymentSettingsFragment

class PaymentSettingsEventObserver<T>(
  private val fragment: PaymentSettingsFragment
) : Observer<T> {
  override fun onChanged(t: T) {
    val pendingEvents = t as HashSet<*>?
    if (pendingEvents?.contains(EventSelectionViewModel.RefreshableEvent.PAYMENT_SETTING) == true) {
      fragment.paymentMethodViewModel.requestData(
        forceRefresh = true
      )
      pendingEvents.remove(EventSelectionViewModel.RefreshableEvent.PAYMENT_SETTING)
    }
  }
}
