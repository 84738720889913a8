/*
 * Searches customer-holding trees for services and for the IDs that own them. Each tree runs from
 * holding to service collections, and each collection holds subscriptions, direct services and
 * service bundles. resolveCustomerHoldings picks the holdings list from the UserAccountManager's
 * msisdn details and account profiles; findCustomerId and findAccountUuid build on it, while the
 * other lookups take a list from the caller. Searches return the first match, or an empty string
 * or null when nothing matches. markMsisdnTdiService sets a flag on a matched service, and
 * resolveCustomerHoldings calls it, so resolving holdings can change service state.
 */
package app.dashboard.cards

import app.account.store.UserAccountManager
import com.symetia.android.myt.services.model.CustomerHolding
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.ServiceBundle
import com.symetia.android.myt.services.model.Subscription

/**
 * Lookups of services and the customer holdings that own them.
 */
object ServiceLookup {

    /**
     * Resolve the appropriate customer holdings list based on the user's account state.
     */
    fun resolveCustomerHoldings(userAccountManager: UserAccountManager): List<CustomerHolding>? {
        // Branches are tried in order, so markMsisdnTdiService, with its side effect, runs only
        // when the first condition is false.
        return when {
            // Holdings present without an auth state means only the msisdn holdings are used.
            userAccountManager.hasCustomerHoldings() && !userAccountManager.hasAuthState() ->
                userAccountManager.msisdnDetails?.customerHoldings?.customerHoldings

            markMsisdnTdiService(userAccountManager) ->
                userAccountManager.accountAndProfiles?.customerHoldings?.customerHoldings

            else -> {
                val msisdnHoldings = userAccountManager.msisdnDetails?.customerHoldings?.customerHoldings
                val profileHoldings = userAccountManager.accountAndProfiles?.customerHoldings?.customerHoldings
                // The two lists are merged msisdn first, without removing duplicates: msisdn [A]
                // and profiles [B, C] give [A, B, C]. With no msisdn holdings, the profile list is
                // returned as-is, which may be null.
                if (msisdnHoldings != null) {
                    arrayListOf<CustomerHolding>().apply {
                        addAll(msisdnHoldings)
                        profileHoldings?.let { addAll(it) }
                    }
                } else {
                    profileHoldings
                }
            }
        }
    }

    /**
     * Find a service by ID from the given customer holdings list.
     * Searches subscriptions, direct services, and service bundles.
     *
     * @param excludeMailBox if true, skips mailbox services
     */
    fun findService(
        customerHoldings: List<CustomerHolding>?,
        serviceId: String,
        excludeMailBox: Boolean = false
    ): Service? {
        // Each collection is searched in the order subscriptions, direct services, bundles, and
        // the first match wins. With excludeMailBox, a mailbox with the right id is skipped and
        // the search goes on.
        customerHoldings?.forEach { cHolding ->
            cHolding.servicesCollection.forEach { collection ->
                collection.subscriptions.forEach { subscription ->
                    subscription.services.forEach { service ->
                        if (service.serviceId == serviceId && (!excludeMailBox || !service.isMailBox())) {
                            return service
                        }
                    }
                }
                collection.services.forEach { service ->
                    if (service.serviceId == serviceId && (!excludeMailBox || !service.isMailBox())) {
                        return service
                    }
                }
                collection.serviceBundles.forEach { serviceBundle ->
                    serviceBundle.services.forEach { service ->
                        if (service.serviceId == serviceId && (!excludeMailBox || !service.isMailBox())) {
                            return service
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Find the accountUUID for a given service.
     */
    fun findAccountUuid(userAccountManager: UserAccountManager, service: Service): String? {
        // The result of findCustomerId is matched against each customer account's
        // customerAccountId, and the first match supplies the UUID.
        val customerId = findCustomerId(userAccountManager, service)
        return userAccountManager.accountAndProfiles?.customerAccounts?.find { customerAccount ->
            customerAccount.customerAccountId == customerId
        }?.accountUUID
    }

    /**
     * Find the customer ID that owns the given service.
     */
    fun findCustomerId(userAccountManager: UserAccountManager, service: Service): String {
        // Holdings come from resolveCustomerHoldings, so this lookup can flag a service through
        // markMsisdnTdiService.
        resolveCustomerHoldings(userAccountManager)?.forEach { cHolding ->
            cHolding.servicesCollection.forEach { collection ->
                collection.subscriptions.forEach { subscription ->
                    subscription.services.forEach { serviceItem ->
                        if (serviceItem.serviceId == service.serviceId) {
                            return cHolding.customerId
                        }
                    }
                }
                collection.services.forEach { serviceItem ->
                    if (serviceItem.serviceId == service.serviceId) {
                        return cHolding.customerId
                    }
                }
                collection.serviceBundles.forEach { serviceBundle ->
                    serviceBundle.services.forEach { serviceItem ->
                        if (serviceItem.serviceId == service.serviceId) {
                            return cHolding.customerId
                        }
                    }
                }
            }
        }
        return ""
    }

    /**
     * Find the group ID / BAN-or-group-by-ID that owns the given service.
     */
    fun findGroupId(
        customerHoldings: List<CustomerHolding>?,
        service: Service
    ): String {
        // Unlike the other lookups, direct services are checked before subscriptions. Each kind of
        // container gives a different id: banOrGroupByID() for direct services, groupedById for
        // subscriptions and billingAccountId for bundles. The non-null assertions throw if the
        // matching field is null.
        customerHoldings?.forEach { cHolding ->
            cHolding.servicesCollection.forEach { collection ->
                collection.services.forEach { serviceItem ->
                    if (serviceItem.serviceId == service.serviceId) {
                        return collection.banOrGroupByID()
                    }
                }
                collection.subscriptions.forEach { subscription ->
                    subscription.services.forEach { serviceItem ->
                        if (serviceItem.serviceId == service.serviceId) {
                            return collection.groupedById!!
                        }
                    }
                }
                collection.serviceBundles.forEach { serviceBundle ->
                    serviceBundle.services.forEach { serviceItem ->
                        if (serviceItem.serviceId == service.serviceId) {
                            return collection.billingAccountId!!
                        }
                    }
                }
            }
        }
        return ""
    }

    /**
     * Find the customer ID by a raw service ID string.
     */
    fun findCustomerIdByServiceId(
        customerHoldings: List<CustomerHolding>?,
        serviceId: String
    ): String {
        // Same search order as findCustomerId, but it takes a raw id and a list supplied by the
        // caller.
        customerHoldings?.forEach { cHolding ->
            cHolding.servicesCollection.forEach { collection ->
                collection.subscriptions.forEach { subscription ->
                    subscription.services.forEach { service ->
                        if (service.serviceId == serviceId) return cHolding.customerId
                    }
                }
                collection.services.forEach { service ->
                    if (service.serviceId == serviceId) return cHolding.customerId
                }
                collection.serviceBundles.forEach { serviceBundle ->
                    serviceBundle.services.forEach { service ->
                        if (service.serviceId == serviceId) return cHolding.customerId
                    }
                }
            }
        }
        return ""
    }

    /**
     * Find a service by raw service ID string from the given customer holdings.
     * For each holding, subscription services of all collections are searched first,
     * then direct services, then bundle services.
     */
    fun findServiceInHoldings(
        customerHoldings: List<CustomerHolding>?,
        serviceId: String,
        @Suppress("UNUSED_PARAMETER") predicate: ((Service, String) -> Boolean)? = null
    ): Service? {
        customerHoldings?.forEach { cHolding ->
            val serviceCollections = cHolding.servicesCollection
            // Within one holding, this flattens the subscription services of every collection,
            // then every direct service, then every bundle service. Its order differs from
            // findService: if collection 1 has a direct service with id "5" and collection 2 has a
            // subscription service with id "5", this returns collection 2's service while
            // findService returns collection 1's.
            val allServices = serviceCollections
                .fold(mutableListOf<Subscription>()) { acc, collection ->
                    collection.subscriptions.let { acc.addAll(it); acc }
                }
                .fold(mutableListOf<Service>()) { acc, sub ->
                    sub.services.let { acc.addAll(it); acc }
                } +
                serviceCollections
                    .fold(mutableListOf<Service>()) { acc, collection ->
                        collection.services.let { acc.addAll(it); acc }
                    } +
                serviceCollections
                    .fold(mutableListOf<ServiceBundle>()) { acc, collection ->
                        collection.serviceBundles.let { acc.addAll(it); acc }
                    }
                    .fold(mutableListOf<Service>()) { acc, bundle ->
                        bundle.services.let { acc.addAll(it); acc }
                    }
            // The first holding that contains the id returns at once, and later holdings are not
            // built.
            allServices.find { it.serviceId == serviceId }?.let { return it }
        }
        return null
    }

    /**
     * Find the Davinci subscription for a given service.
     */
    fun findDavinciSubscription(
        customerHoldings: List<CustomerHolding>,
        service: Service
    ): Subscription? {
        // Non-Davinci services return null without any search; only subscriptions are searched,
        // and the whole subscription holding the service is returned.
        if (!service.davinci) return null
        customerHoldings.forEach { cHolding ->
            cHolding.servicesCollection.forEach { collection ->
                collection.subscriptions.forEach { subscription ->
                    if (subscription.services.any { it.serviceId == service.serviceId }) {
                        return subscription
                    }
                }
            }
        }
        return null
    }

    /**
     * Mark the MSISDN TDI service with isMsisdnTdiService = true.
     * @return true if a service was marked
     */
    fun markMsisdnTdiService(userAccountManager: UserAccountManager): Boolean {
        var headerService: Service? = null
        // The header service is the first service of the first collection that has a subscription
        // with services or a direct service; bundles are ignored.
        userAccountManager.msisdnDetails?.customerHoldings?.customerHoldings?.let { customerHoldingsList ->
            loop@ for (customerHolding in customerHoldingsList) {
                for (collection in customerHolding.servicesCollection) {
                    // Within a collection, the first non-empty subscription takes precedence over
                    // direct services.
                    val firstSubscription = collection.subscriptions.firstOrNull { it.services.isNotEmpty() }
                    if (firstSubscription != null) {
                        headerService = firstSubscription.services.first()
                        // The labelled break leaves both loops once a header service is found.
                        break@loop
                    }
                    val firstService = collection.services.firstOrNull()
                    if (firstService != null) {
                        headerService = firstService
                        break@loop
                    }
                }
            }
        }
        headerService?.let { service ->
            findService(userAccountManager.getCustomerHoldings(), service.serviceId)?.let {
                it.isMsisdnTdiService = true
                return true
            }
        }
        return false
    }

    /**
     * Collect all services from a list of customer holdings.
     */
    fun collectServices(customerHoldings: List<CustomerHolding>): List<Service> {
        val services = mutableListOf<Service>()
        for (customerHolding in customerHoldings) {
            for (servicesCollection in customerHolding.servicesCollection) {
                // A collection with any subscription contributes only its subscription services,
                // and its direct and bundle services are skipped. Subscriptions [S1 with services
                // a, b] plus direct service c give [a, b]; with no subscriptions, direct services
                // come before bundle services.
                if (servicesCollection.subscriptions.isEmpty()) {
                    services.addAll(servicesCollection.services)
                    for (serviceBundle in servicesCollection.serviceBundles) {
                        services.addAll(serviceBundle.services)
                    }
                } else {
                    for (subscription in servicesCollection.subscriptions) {
                        services.addAll(subscription.services)
                    }
                }
            }
        }
        return services
    }
}
