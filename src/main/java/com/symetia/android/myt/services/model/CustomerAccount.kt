/*
 * Parcelable account model whose helpers select non-owner contacts: one list drops owners and
 * contacts past their grace period, while the expiry count and flag build on each other to report
 * contacts nearing expiry.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerAccount(val customerAccountId: String, val status: String, val isManaged: Boolean = false, val vip: Boolean = false, val individualCustomerAssociates: List<CustomerAssociates>) : Parcelable {

    fun getNonAccountOwnerContacts(): List<CustomerAssociates> {
        return individualCustomerAssociates.filter { it.role != "ACCOUNT_OWNER" }
            .filterNot { it.isGracePeriodExpired() }
    }

    /**
     * Any interval other than 14, 90 or 180 yields 0, so isContactExpiring is then false.
     */
    fun getNonAccountOwnerExpiryContactsCount(notificationInterval: Int): Int {
        return individualCustomerAssociates.filter {
            it.role != "ACCOUNT_OWNER"
                && it.isAboutToExpire(notificationInterval)
        }.size
    }

    fun isContactExpiring(notificationInterval: Int): Boolean {
        return getNonAccountOwnerExpiryContactsCount(notificationInterval) > 0
    }

}
