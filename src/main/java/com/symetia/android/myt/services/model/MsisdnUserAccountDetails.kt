/*
 * A data class that pairs a NetID token response with two mutable properties: customer holdings
 * and MSISDN profiles. Assigning holdings first walks every customer holding's service collections
 * and flags their services in place, and only then stores the value. User names are flattened out
 * of the profiles. Copying keeps both properties, and can swap in another token response.
 */
package com.symetia.android.myt.services.model

/**
 * Holds the customer holdings and profiles of the msisdn services for a NetID token response.
 */
data class MsisdnUserAccountDetails(
        val netIdTokenResponse: NetIdTokenResponse) {

    var customerHoldings: CustomerHoldings? = null
        set(customerHoldings) {
            // The walk changes the service objects that were passed in, not copies. A null
            // assignment skips the walk and clears the field.
            customerHoldings?.customerHoldings?.forEach { customerHolding ->
                customerHolding.servicesCollection.forEach { servicesCollection ->
                    servicesCollection.subscriptions.forEach { subscription ->
                        subscription.services.forEach { service ->
                            service.isMsisdnService = true
                            service.davinci = true
                            // The subscription's payment mode only fills a gap, so a service whose
                            // paymentMode is null or empty takes it, and any other value is kept.
                            if (service.paymentMode.isNullOrEmpty()) {
                                service.paymentMode = subscription.paymentMode
                            }
                            // Unlike paymentMode, shared is always overwritten from the
                            // subscription.
                            service.shared = subscription.shared
                        }
                    }
                    // Services inside bundles get only the MSISDN flag and are never marked
                    // davinci here.
                    servicesCollection.serviceBundles.forEach { serviceBundle ->
                        serviceBundle.services.forEach { service ->
                            service.isMsisdnService = true
                        }
                    }
                    servicesCollection.services.forEach { service ->
                        service.isMsisdnService = true
                        // mark as davinci when the collection has a groupedById
                        if(servicesCollection.groupedById!=null)
                            service.davinci=true
                    }
                }
            }
            field = customerHoldings
        }

    var msisdnProfileList: List<MsisdnProfile>? = null

    /**
     * Names keep the order of the profiles and of each profile's names, and duplicates stay. A
     * null profile list gives an empty list.
     */
    fun getMsisdnUserNames(): List<String> {
        val msisdnUserNames = mutableListOf<String>()
        msisdnProfileList?.forEach { msisdnProfile ->
            msisdnProfile.userNames.forEach { name ->
                msisdnUserNames.add(name)
            }
        }
        return msisdnUserNames
    }

    fun copyMsisdnProfileDetails(netIdTokenResponse: NetIdTokenResponse = this.netIdTokenResponse): MsisdnUserAccountDetails {
        // The generated copy() only carries constructor properties, so the two body properties
        // must be set afterwards. Setting customerHoldings runs the setter again over the same
        // objects.
        val memberDetails = copy(netIdTokenResponse)
        memberDetails.customerHoldings = this.customerHoldings
        memberDetails.msisdnProfileList = this.msisdnProfileList
        return memberDetails
    }
}
