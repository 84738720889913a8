/*
 * A parcelable entry for one account in a user switch. Every property is mutable and has a
 * default, so an entry can be built empty and filled in later.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MultiAuthSwitchUserAccount(var order: Int = -1,
                                      var customerAccountId: String = "",
                                      var accountUUID: String = "",
                                      var contactUUID: String = "",
                                      var role: String = "",
                                      var displayText: Int = -1,
                                      var showPaymentSettings: Boolean = false,
                                      var savePaymentMethodAsDefault: Boolean = false,
                                      var accountType: String = "UNKNOWN",
                                      var groupByIdsWithServiceIds: List<GroupByIdsWithServiceIds> = emptyList(),
                                      var pendingOrderStatus: Boolean = false):
        Parcelable
