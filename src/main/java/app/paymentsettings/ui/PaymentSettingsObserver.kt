/*
 * Renders payment-settings state from a Resource stream: Loading shows the spinner, both data
 * variants bind the payment-method details, and failures split into duplicate-card, network and
 * generic error screens. Resource types not matched here are ignored.
 */
package app.paymentsettings.ui

import androidx.lifecycle.Observer
import app.base.ErrorLabelInfo
import app.cms.events.Resource
import app.image.glide.clickWithDebounce
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.paymentsettings.PaymentSettingsFragment
import com.symetia.android.myt.services.model.bills.PaymentMethodsDetails
import com.symetia.android.myt.services.repository.Failure

class PaymentSettingsObserver<T>(
  private val fragment: PaymentSettingsFragment
) : Observer<T> {
  override fun onChanged(t: T) {
    when (t) {

      is Resource.Loading<*> -> this.fragment.showLoading()

      is Resource.PlainData<*> -> fragment.bindPaymentMethods(
        t.value as PaymentMethodsDetails
      )

      is Resource.FlaggedData<*> -> fragment.bindPaymentMethods(
        t.value as PaymentMethodsDetails
      )

      is Resource.FailureSummary<*> -> {
        // A duplicate card shows the empty state with createVault set, and rebinds the add button
        // to open the bills dialog with debounced clicks.
        if (fragment.paymentMethodViewModel.isDuplicateCardError(t.failure)) {
          this.fragment.hideLoading()
          this.fragment.createVault = true
          this.fragment.showNoPaymentState()
          this.fragment.apply {
            binding.addPaymentMethod.clickWithDebounce {
              showBillsDialog()
            }
          }
        } else if (t.failure is Failure.NetworkConnection) {
          fragment.showErrorState(
            isNetworkFailure = true,
            primaryCtaText = fragment.getString(R.string.refresh_now)
          )
        } else {
          // Any other failure, including server errors other than the duplicate card, gets the
          // generic error screen.
          fragment.showErrorState(
            isNetworkFailure = false,
            errorLabel = ErrorLabelInfo(
              errorTitle = fragment.getString(R.string.generic_error_title),
              errorPrimaryMessage = fragment.getString(R.string.view_payment_method_refresh_message)
            ),
            primaryCtaText = fragment.getString(R.string.refresh_now)
          )

          val error_message = fragment.getString(R.string.view_payment_method_refresh_message)
          // Only this branch logs an analytics error, and errorCode is the literal "500" whatever
          // the real failure was.
          fragment.analyticsTracker.trackScreenLoaded(
            screenName = fragment.getString(R.string.payment_settings),
            dataMap = hashMapOf(
              "pageInfo.errorMessage" to error_message,
              "pageInfo.errorCode" to "500"
            ),
            actionType = "error"
          )
        }
      }
    }
  }
}
