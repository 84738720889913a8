package app.billing.payment

import android.view.View
import com.symetia.android.myt.services.model.bills.PaymentMethods

/**
 * Hands the tapped row's payment method to the adapter's listener.
 */
class PaymentMethodClickListener(
    private val holder: PaymentMethodViewHolder,
    private val listener: (PaymentMethods) -> Unit,
    private val paymentMethod: PaymentMethods,
    private val paymentMethodHolder: DefaultHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener.invoke(paymentMethod)
    }
}
