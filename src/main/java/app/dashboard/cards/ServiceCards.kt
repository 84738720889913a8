/*
 * Turns customer holdings into the ordered list of dashboard cards, appending to the caller's list
 * and changing services in place. buildCards flattens all collections, sorts those with
 * subscriptions or the Davinci flag, and feeds each subscription's non-deleted services to
 * addSubscriptionCards. Legacy collections and subscription-less Davinci ones go through
 * addCollectionCards, which merges bundle and plain services first. addSubscriptionCards puts all
 * shared-mobile services on one GENERIC_SERVICE pool card and gives each prepaid mobile service
 * its own card, moving MSISDN TDI cards to the front.
 */
package app.dashboard.cards

import com.dalvevan.mobile.norririx.serviceplan.CardType
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.DataPoolVO
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.ServicesCollection

/**
 * updater runs on every service before isSharedMobile is checked, so anything that check reads
 * already carries the updater's changes.
 */
fun addSubscriptionCards(
    cards: MutableList<DashboardCard>,
    services: List<Service>,
    groupOrBanId: String,
    noShared: Boolean,
    updater: (Service) -> Unit
) {
    val wireless = mutableListOf<Service>()
    val nonWireless = mutableListOf<Service>()
    services.forEach { service ->
        updater(service)
        if (service.isSharedMobile()) {
            wireless.add(service)
        } else {
            nonWireless.add(service)
        }
    }
    // All shared-mobile services become one pool card keyed by groupOrBanId, with noShared stored
    // as groupSuspended; an empty list adds no card.
    wireless.takeIf { it.isNotEmpty() }?.let {
        val dataPool = DataPoolVO(
            id = groupOrBanId,
            services = it,
            groupSuspended = noShared
        )
        val isMSISDN = it.any { mobile -> mobile.isMsisdnTdiService }
        if (isMSISDN) {
            cards.add(0, DashboardCard(CardType.GENERIC_SERVICE, dataPool))
        } else {
            cards.add(DashboardCard(CardType.GENERIC_SERVICE, dataPool))
        }
    }
    nonWireless.forEach {
        // Only a MOBILE service with PREPAID payment mode gets a card; every other type or mode
        // maps to UNKNOWN and is dropped.
        val cardType = when (it.type) {
            "MOBILE" -> {
                when {
                    it.paymentMode == "PREPAID" -> {
                        CardType.STRATEGIC_PREPAID
                    }
                    else -> CardType.UNKNOWN
                }
            }
            else -> CardType.UNKNOWN
        }

        if (cardType != CardType.UNKNOWN) {
            val card = DashboardCard(cardType, it)
            if (it.isMsisdnTdiService) {
                // Each front insertion pushes earlier front cards down, so a later MSISDN TDI
                // prepaid card ends up ahead of the pool card and of earlier MSISDN cards.
                cards.add(0, card)
            } else {
                cards.add(card)
            }
        }
    }
}

/**
 * Bundle services come first, then the collection's own services, and DELETED services are skipped
 * in both.
 */
fun addCollectionCards(collection: ServicesCollection, cards: MutableList<DashboardCard>) {
    val services = mutableListOf<Service>()
    val serviceBundles = mutableListOf<Service>()
    collection.serviceBundles.forEach { bundle ->
        bundle.services.filter {
            it.status != "DELETED"
        }.let { list ->
            list.forEach { bService ->
                bService.davinci = false
                // Bundle services take the bundle's payment mode and plan; the davinci false set
                // here is overwritten by the updater below with collection.isDavinci().
                bService.isBundleService = true
                bService.paymentMode = bundle.paymentMode
                bService.plan = bundle.plan
                serviceBundles.add(bService)
            }
        }
    }
    services.addAll(serviceBundles)
    collection.services.filter {
        it.status != "DELETED"
    }.let {
        services.addAll(it)
    }

    val groupOrBanId = collection.banOrGroupByID()
    // The value is negated when it is passed, so groupSuspended is true only when no service is
    // both shared and not SUSPENDED. Example: one shared ACTIVE service gives true here, which is
    // passed as false.
    val noShared = services.any { service -> service.shared && service.status != "SUSPENDED" }

    addSubscriptionCards(
        cards,
        services,
        groupOrBanId,
        !noShared
    ) {
        it.groupOrBanId = collection.banOrGroupByID()
        it.davinci = collection.isDavinci()
    }
}

fun buildCards(response: CustomerHoldings, cards: MutableList<DashboardCard>) {
    val davinci = mutableListOf<ServicesCollection>()
    val legacy = mutableListOf<ServicesCollection>()
    response.customerHoldings.flatMapTo(ArrayList()) { detail ->
        detail.servicesCollection
    }.forEach { collection ->
        if (collection.subscriptions.isEmpty()) {
            // The two branches cover both isDavinci outcomes for collections without
            // subscriptions.
            when {
                collection.isDavinci() -> davinci.add(collection)
                !collection.isDavinci() -> legacy.add(collection)
            }
        } else {
            // Any collection with subscriptions joins the davinci list, whatever its flag.
            davinci.add(collection)
        }
    }

    // Largest first; legacy collections stay unsorted and are handled after these.
    davinci.sortWith(ServicesCollectionComparator())

    davinci.forEach { collection ->
        if (collection.subscriptions.isNotEmpty()) {
            collection.subscriptions.forEach { subscription ->
                val services = subscription.services.filter {
                    it.status != "DELETED"
                }

                // The !! throws if a collection with subscriptions has a null groupedById.
                val groupOrBanId = collection.groupedById!!
                val suspended = subscription.status == "SUSPENDED"

                addSubscriptionCards(cards, services, groupOrBanId, suspended, SubscriptionServiceUpdater(subscription, collection))
            }
        } else {
            // A collection with neither subscriptions nor services adds no card.
            if (collection.services.isNotEmpty()) {
                addCollectionCards(collection, cards)
            }
        }
    }

    // Legacy cards are appended after the Davinci ones, but an MSISDN TDI card from here still
    // goes to the front.
    legacy.forEach { collection ->
        addCollectionCards(collection, cards)
    }
}
