/*
 * Listens to the remove-card dialog. The secondary action sends a "DeletePaymentMethod" request
 * for the fragment's payment method tid. The preferred action does nothing.
 */
package app.billing.payment

import app.di.bindings.DeletePaymentMethodRequest
import com.symetia.designsystem.util.Dialogs

class ConfirmRemoveCardListener(val fragment: ManagePaymentMethodFragment) : Dialogs.DialogListener {
    override fun onSecondaryAction() {
        // No request is sent when paymentMethods or its tid is null.
        fragment.paymentMethods?.tid?.let { tid ->
            fragment.deletePaymentMethodViewModel.requestData(DeletePaymentMethodRequest(tid, "DeletePaymentMethod"))
        }
    }

    override fun onPreferredAction() = Unit
}
