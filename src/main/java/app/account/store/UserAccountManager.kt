/*
 * Keeps account state in memory: the signed-in account with its profiles, a secondary account,
 * MSISDN account details, and flags for the holdings request and sign-out. Callers assign the
 * public properties directly. The other methods only read them, except setAccountFlag, which
 * replaces the signed-in account.
 */
package app.account.store

import com.symetia.android.myt.services.model.CustomerHolding
import com.symetia.android.myt.services.model.MsisdnUserAccountDetails
import com.symetia.android.myt.services.model.UserAccountAndProfiles

class UserAccountManager{

    var accountAndProfiles: UserAccountAndProfiles? = null


    fun getCustomerHoldings(): List<CustomerHolding>? {
        return accountAndProfiles?.customerHoldings?.customerHoldings
    }

    var msisdnDetails: MsisdnUserAccountDetails? = null
    var secondaryAccountAndProfiles: UserAccountAndProfiles? = null

    /** Set while the customer holdings are being requested; cleared when the request fails. */
    var holdingRequested: Boolean? = null

    private var signingOut = false

    fun setSigningOut(signingOut: Boolean) {
        this.signingOut = signingOut
    }

    fun isSigningOut(): Boolean = signingOut

    /** Neither a signed-in account nor the SIM's own account is known. */
    fun isEmpty(): Boolean = accountAndProfiles == null && msisdnDetails == null

    /** The SIM in the device was recognised and its account details were found. */
    fun hasSupportedSim(): Boolean = msisdnDetails != null


    /**
     * Walks the MSISDN holdings in order and takes the first service id found. In each services
     * collection it checks subscriptions, then the collection's own services, then service
     * bundles, and stops at the first non-empty services list.
     */
    fun getFirstServiceId(): String? {
        var serviceId: String? = null
        msisdnDetails?.customerHoldings?.customerHoldings?.let {
            result@ for (item in it) {
                for (item1 in item.servicesCollection) {
                    for (item2 in item1.subscriptions) {
                        if (item2.services.isNotEmpty()) {
                            serviceId = item2.services[0].serviceId
                            break@result
                        }
                    }
                    if (item1.services.isNotEmpty()) {
                        serviceId = item1.services[0].serviceId
                        break@result
                    }
                    for (item2 in item1.serviceBundles) {
                        if (item2.services.isNotEmpty()) {
                            serviceId = item2.services[0].serviceId
                            break@result
                        }
                    }
                }
            }
        }
        // Returns an empty string, never null, when no details are loaded or every searched
        // services list is empty.
        return if (serviceId == null) {
            ""
        } else {
            serviceId
        }
    }

    fun getUserName(): String? = accountAndProfiles?.userAccount?.userName


    /**
     * True only when the first customer account with this id has the role ACCOUNT_OWNER. False
     * when no account matches or none is loaded.
     */
    fun isAccountOwner(customerId: String): Boolean {
        return "ACCOUNT_OWNER" == accountAndProfiles?.customerAccounts?.firstOrNull { it.customerAccountId == customerId }?.role
    }


    fun hasAuthState(): Boolean {
        return accountAndProfiles?.userAccount?.authState != null
    }

    fun hasCustomerHoldings(): Boolean {
        return msisdnDetails?.customerHoldings?.customerHoldings != null
    }

    /**
     * Rebuilds the pair with a copy of the account that has no auth state and the given active
     * state, keeping the customer profile. Does nothing when no account is loaded.
     */
    fun setAccountFlag(accountFlag: Boolean = false) {
        accountAndProfiles?.userAccount?.let {
            this.accountAndProfiles = UserAccountAndProfiles(it.copy(authState = null, activeState = accountFlag), accountAndProfiles?.customerProfile)
        }
    }
}
