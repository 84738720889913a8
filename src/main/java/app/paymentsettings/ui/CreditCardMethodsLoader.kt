/*
 * Requests credit-card payment methods through the interactor, and offers a filter for usable
 * cards and a test for one duplicate-card server error.
 */
package app.paymentsettings.ui

import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.di.bindings.DigitalReceiptInteractor
import com.symetia.android.myt.services.model.bills.PaymentMethods
import com.symetia.android.myt.services.model.bills.PaymentMethodsDetails
import com.symetia.android.myt.services.repository.Failure

class CreditCardMethodsLoader(
  private val paymentMethodData: DigitalReceiptInteractor
) : BaseUseCaseViewModel<Unit, PaymentMethodsDetails>(
  paymentMethodData
) {
  override fun fetchData(query: Unit, fromUser: Boolean) {
    // Loading is posted only while useCase is null.
    if (useCase == null) {
      postResource(Resource.Loading())
    }
    val args = HashMap<String, String?>().apply {
      put("method", "CREDIT_CARD")
    }
    paymentMethodData.invoke(args, fromUser)
  }

  fun filterCreditCards(paymentMethods: List<PaymentMethods>): MutableList<PaymentMethods> {
    val paymentMethodsList = mutableListOf<PaymentMethods>()
    paymentMethods.forEach { paymentMethod ->
      val isExpired = paymentMethod.creditCard?.isExpired
      // A method is kept only if isExpired is exactly false and method is "Credit Card" or "Debit
      // Card"; a null creditCard or a null flag drops it, and a new list is returned with the
      // input untouched.
      if ((isExpired == false) && (paymentMethod.method == "Credit Card" ||
            paymentMethod.method == "Debit Card")
      ) {
        paymentMethodsList.add(paymentMethod)
      }
    }
    return paymentMethodsList
  }

  fun isDuplicateCardError(exception: Failure): Boolean {
    // Only the first service error is checked, and isNotEmpty guards index 0.
    return exception is Failure.ServerError && exception.statusCode == 422 && (exception.serviceErrors.isNotEmpty()) &&
        (exception.serviceErrors[0].code == 3013)
  }
}
