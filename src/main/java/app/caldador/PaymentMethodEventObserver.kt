/*
 * Reacts to payment-method events for the setup fragment, either storing and displaying a chosen
 * card or saving a returned tid and refreshing the payment methods.
 */
package app.caldador

import androidx.lifecycle.Observer
import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.SetupNewCaldaDorFragment
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.bills.PaymentMethods

class PaymentMethodEventObserver<T>(private val fragment: SetupNewCaldaDorFragment) : Observer<T> {
    override fun onChanged(event: T) {
        // The value must be an Event, and for ordinal 11 its data must be PaymentMethods, or the
        // casts throw.
        val eventResource = event as Event<*>
        // Event types are matched by their position in the event type enum
        when (eventResource.eventType.ordinal) {
            11 -> {
                fragment.selectedPaymentMethod = eventResource.data as PaymentMethods
                fragment.showSelectedCard(eventResource.data as PaymentMethods)
            }
            12 -> {
                val value = eventResource.data
                    // Unlike ordinal 11, other data or a null tid is ignored here.
                    if (value is PaymentMethods) {
                        value.tid?.let { tid -> fragment.tId = tid
                            SetupNewCaldaDorFragment.refreshPaymentMethods(fragment, true)
                        }
                    }
            }
            else -> Unit
        }
    }
}
