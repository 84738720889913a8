/*
 * Combines a Room-embedded user account and optional customer profile with non-persisted holdings,
 * nicknames and an account-owner record, and derives display and permission values from them.
 * Assigning customerHoldings walks each holding's service collections, adjusts their services in
 * place and appends group and billing account ids to comma-joined strings. Most getters read only
 * the first user profile, so they yield null when no profile is present. copyAccountAndProfiles
 * carries the ignored fields over, because the data class copy keeps only constructor values.
 */
package com.symetia.android.myt.services.model

import androidx.room.Embedded
import androidx.room.Ignore
import app.util.StringUtils

data class UserAccountAndProfiles(
    @Embedded
    val userAccount: UserAccount,

    @Embedded
    val customerProfile: CustomerProfile? = null
) {

    /**
     * Not stored by Room. The setter changes the services inside the given holdings before storing
     * them, so anyone reading those holdings sees davinci, plan, status and paymentMode already
     * adjusted.
     */
    @Ignore
    var customerHoldings: CustomerHoldings? = null
        set(value) {
            value?.apply {
                customerHoldings.forEach { customerHolding ->
                    (customerHolding.servicesCollection as MutableList<ServicesCollection>).forEach { collection ->

                        collection.groupedById?.let {
                            // A comma is added only after the first entry, so ids 7 then 9 give
                            // "7,9".
                            groupByIdString += "${if (groupByIdString.isNotEmpty()) "," else ""}${it}"
                            // Every service in a collection that has a group id is flagged
                            // davinci.
                            collection.services.forEach { service ->
                                service.davinci = true
                            }
                        }

                        // Within a bundle, a service is davinci only when its payment mode is
                        // SUBSCRIPTION. In that case it takes the bundle's plan; otherwise it
                        // keeps its own plan.
                        collection.serviceBundles.forEach { serviceBundle ->
                            serviceBundle.services.forEach { service ->
                                service.davinci = service.paymentMode == "SUBSCRIPTION"
                                service.plan = if(service.davinci) serviceBundle.plan else service.plan

                                // When a bundle holds both an internet and a home phone service,
                                // each of its services is marked as a bundle service. Only a
                                // davinci internet service takes the bundle's status.
                                if(serviceBundle.services.any { it.isInternet() } &&
                                        serviceBundle.services.any { it.isHomePhone() }) {
                                    service.isBundleService = true
                                    service.status = if(service.davinci && service.isInternet()) serviceBundle.status else service.status
                                }
                            }
                        }

                        // Billing account ids are joined into banString in the same
                        // comma-separated way as group ids.
                        collection.billingAccountId?.let {
                            banString += "${if (banString.isNotEmpty()) "," else ""}${it}"
                        }
                        // Subscription services are always davinci. They take the subscription's
                        // payment mode only when they have none, and always take its shared flag
                        // and plan.
                        collection.subscriptions.forEach { subscription ->
                            subscription.services.forEach { service ->
                                service.davinci = true
                                if(service.paymentMode.isNullOrEmpty()){
                                    service.paymentMode = subscription.paymentMode
                                }
                                service.shared = subscription.shared
                                service.plan = subscription.plan
                            }
                        }
                    }
                }
                // The value is stored only after all of its services have been adjusted.
                field = value
            }

        }

    @Ignore
    var nickNameList: List<Collection>? = null

    @Ignore
    var groupByIdString: String = ""

    @Ignore
    var banString: String = ""

    /**
     * Only the first user profile is used; every profile-based getter below goes through it.
     */
    private val userProfile: UserProfile?
        get() = customerProfile?.userProfile?.firstOrNull()

    /**
     * Built once on first access and cached, so later changes to the profile do not change the
     * result. The delegate is ignored by Room.
     */
    @delegate:Ignore
    val formattedAddress: String by lazy {
        val homeAddress = userProfile?.homeAddress
        StringBuilder().apply {
            homeAddress?.let {
                append(StringUtils.capitalizeWords(it.addressLine1))
                // The separator is added only if the capitalised first line produced visible text.
                if (isNotBlank()) {
                    append(", ")
                }
            }

            homeAddress?.addressLine2?.let {
                append(StringUtils.capitalizeWords(it))
                append(", ")
            }


            homeAddress?.locality?.let {
                append(StringUtils.capitalizeWords(it))
                append(", ")
            }

            // Empty states are skipped, and others are upper-cased, so "vic" becomes "VIC".
            homeAddress?.state?.let {
                if (it.isNotEmpty()) {
                    append(it.uppercase())
                    append(", ")
                }
            }

            // The postcode gets no trailing separator; the country brings its own leading one,
            // giving "Line1, Locality, STATE, Postcode, Country".
            homeAddress?.postcode?.let {
                append(it)
            }

            homeAddress?.country?.let {
                append(", ${StringUtils.capitalizeWords(it)}")
            }

        }.toString()
    }

    //ACCOUNT_OWNER granularity
    val isAccountOwner
        get() = customerAccounts?.find { it.role == "ACCOUNT_OWNER" } != null

    /**
     * Each role check is true when any customer account has exactly that role string, and false
     * when there are no accounts.
     */
    val isFullAuthority
        get() = customerAccounts?.find { it.role == "FULL_AUTHORITY" } != null

    val isFullAuthorityOrAccountOwner
        get() = isFullAuthority || isAccountOwner

    val isLimitedAuthority
        get() = customerAccounts?.find { it.role == "LIMITED_AUTHORITY" } != null

    /**
     * Collects the accountUUID of every ACCOUNT_OWNER account; the list is empty when there are
     * none.
     */
    val accountOwnerAccountUUIDs: List<String>
        get() = mutableListOf<String>().apply {
            customerAccounts?.filter { it.role == "ACCOUNT_OWNER" }?.forEach {
                add(it.accountUUID)
            }
        }

    /**
     * Without a service type, returns the first nickname whose id matches. With "ACCOUNT" it
     * compares assetType, and with any other type it compares serviceType. Returns null if the
     * list is unset or nothing matches.
     */
    fun getNicknameForId(id: String, serviceType: String? = null): String? {
        return if (serviceType.isNullOrEmpty()) {
            nickNameList?.firstOrNull {
                it.id == id
            }?.value
        } else {
            nickNameList?.firstOrNull {
                (if ("ACCOUNT" == serviceType) it.assetType else it.serviceType) == serviceType && it.id == id
            }?.value
        }

    }

    val contactUUID
        get() = userProfile?.contactUUID


    val customerAccountId
        get() = userProfileCustomerAccount?.customerAccountId


    val customerAccounts
        get() = userProfile?.customerAccounts

    val emailId
        get() = userProfile?.emailID

    val emailVerified
        get() = userProfile?.emailVerified


    /**
     * Lower-cased and then capitalised, so "ABC" becomes "Abc".
     */
    val firstName
        get() = userProfile?.firstName?.toLowerCase()?.capitalize()


    /**
     * Falls back to the first name alone when there is no last name, and to a fixed text when
     * there is no first name.
     */
    fun getFullName() = firstName?.let { firstName ->
        (lastName)?.let { "$firstName $it" } ?: firstName
    } ?: "My Example ID"

    val getState
        get() = customerProfile?.userProfile?.firstOrNull()?.homeAddress?.state

    val getSuburb
        get() = customerProfile?.userProfile?.firstOrNull()?.homeAddress?.locality

    val homePhone
        get() = userProfile?.homePhone

    val lastName
        get() = userProfile?.lastName?.toLowerCase()?.capitalize()

    val mobilePhone
        get() = userProfile?.mobilePhone

    val mobilePhoneVerified
        get() = userProfile?.mobilePhoneVerified

    val streetAddress
        get() = userProfile?.homeAddress?.displayAddress

    val userProfileCustomerAccount: UserProfileCustomerAccount?
        get() = userProfile?.getCustomerAccount()

    val userType
        get() = customerHoldings?.userType

   /**
    * True when any service in any collection of any holding is a platinum service; false when
    * there are no holdings.
    */
   val isPlatinumUser: Boolean
       get() = customerHoldings?.customerHoldings?.any {custHolding->
        custHolding.servicesCollection.any { sc->
            sc.services.any { service->
                service.isPlatinumService()
            }
        }
    } ?: false

    /**
     * Pairs each holding's customer id with the billing id of every collection that has services
     * and no prepaid mobile service. With exactly one pair, the flag is true unless the matching
     * customer account has the ACCOUNT_OWNER role, and that billing id is passed along. With no
     * customer accounts, or with zero or several pairs, it returns BanDetails(true) without an id.
     */
    val isMultiBan: BanDetails
        get() = run {
        val customerBanIdPairs: MutableList<Pair<String, String>> = mutableListOf()
        customerHoldings?.customerHoldings?.forEach {  customerHolding ->
            customerHolding.servicesCollection.takeIf { it.isNotEmpty() }?.forEach {  serviceCollection->
                serviceCollection.billingAccountId?.let {  id ->
                    // Add only bans that have no prepaid mobile service
                    if (serviceCollection.services.isNotEmpty() && serviceCollection.services.none { service ->
                            service.isPrepaidMobile()
                        }
                    ) {
                        customerBanIdPairs.add(Pair(customerHolding.customerId,id))
                    }
                }
            }
        }
         if (customerBanIdPairs.size == 1) {
            var ban = customerBanIdPairs.last()

            val accounts = customerAccounts ?: return@run BanDetails(true)
            // Get the role of AccountHolder
            val userRole =
                accounts.find { it.customerAccountId == ban.second }?.role
            return@run BanDetails(userRole != "ACCOUNT_OWNER", ban.second)
        } else
            return@run BanDetails(true)
    }

    val isVip: Boolean
        get() = accountOwnerCustomerAccount?.vip ?: false

    /**
     * Not stored by Room; isVip reads it and gives false when it is unset.
     */
    @Ignore
    var accountOwnerCustomerAccount: CustomerAccount? = null

    fun copyAccountAndProfiles(userAccount: UserAccount = this.userAccount,
                               profile: CustomerProfile? = this.customerProfile):UserAccountAndProfiles {
        // Reassigning customerHoldings runs its setter again on the same objects, which refills
        // the copy's group and billing strings from empty.
        return this.copy(userAccount, profile).also {
            it.customerHoldings = this.customerHoldings
            it.nickNameList = this.nickNameList
            it.accountOwnerCustomerAccount = this.accountOwnerCustomerAccount
        }
    }

    /**
     * Without a first name, returns the upper-cased first letter of the user name. Otherwise
     * returns the first-name initial plus the last-name initial when there is one.
     */
    fun userInitial(): String = if (firstName == null)
            userAccount.userName.first().uppercaseChar().toString()
        else
            "${firstName?.first()}${lastName?.first() ?: ""}"
}
