package app.billing.payment

import androidx.lifecycle.Observer
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.EventSelectionViewModel

/**
 * Result of removing a card: on success the payment settings list is flagged for a reload and the
 * modal closes; on failure the modal closes with the removal error.
 */
class PaymentMethodRemovedObserver<T>(private val fragment: ManagePaymentMethodFragment) : Observer<Resource<T>> {
    override fun onChanged(resource: Resource<T>) {
        when (resource) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Data -> {
                fragment.eventSelectionViewModel.refreshableEvents.value =
                    hashSetOf(EventSelectionViewModel.RefreshableEvent.PAYMENT_SETTING)
                fragment.closeParentModal()
            }
            is Resource.Failed -> fragment.showRemoveCardError(fragment.getString(R.string.remove_card_error))
        }
    }
}
