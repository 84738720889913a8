package app.billing.payment

import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.services.model.bills.PaymentMethods

/**
 * A card picked from the saved list goes out as PAYMENTS_CARD_SELECTED on the app's event bus (the
 * auto-recharge setup screen takes it from there), then the modal closes.
 */
class PaymentMethodSelectedHandler(private val fragment: SavedPaymentMethodsFragment) : (PaymentMethods) -> Unit {
    override fun invoke(paymentMethod: PaymentMethods) {
        fragment.eventViewModel.eventLiveData.value = Event(EventType.PAYMENTS_CARD_SELECTED, paymentMethod)
        fragment.closeParentModal()
    }
}
