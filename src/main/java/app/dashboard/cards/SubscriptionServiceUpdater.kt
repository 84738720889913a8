package app.dashboard.cards

import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.ServicesCollection
import com.symetia.android.myt.services.model.Subscription

/**
 * Copies subscription and collection fields onto each service in place, and always sets davinci
 * to true.
 */
class SubscriptionServiceUpdater(private val subscription: Subscription, private val collection: ServicesCollection) : (Service) -> Unit {

    override fun invoke(service: Service) {
        service.shared = subscription.shared
        service.davinci = true
        service.paymentMode = subscription.paymentMode
        service.groupOrBanId = collection.groupedById
        service.plan = subscription.plan
    }
}
