package app.billing.payment

import com.braintreepayments.api.interfaces.BraintreeResponseListener
import com.dalvevan.mobile.norririx.bills.AddPaymentMethodFragment
import com.symetia.android.myt.services.model.bills.UpdatePaymentMethod
import com.symetia.android.myt.services.model.bills.UpdatePaymentMethodRequest

/**
 * Once the device data is collected, the card's nonce and the device data are sent to be saved as
 * a credit card (in a new vault when the form was opened with createVault).
 */
class DeviceDataCollectedListener(
    private val fragment: AddPaymentMethodFragment,
    private val nonce: String
) : BraintreeResponseListener<String> {
    override fun onResponse(deviceData: String?) {
        fragment.addPaymentMethodViewModel.requestData(
            UpdatePaymentMethodRequest(UpdatePaymentMethod("CREDIT_CARD", nonce, deviceData, fragment.createVault))
        )
    }
}
