/*
 * Updates a fragment from customer-holdings results. Loading shows the loader, data sets the
 * holdings, and both failure kinds clear them; a summary failure also resets holdingRequested. On
 * a data result, it also syncs a hashed service ID to Adobe Identity once and records this in
 * preferences, so later results skip the sync.
 */
package app.base

import androidx.core.content.edit
import androidx.lifecycle.Observer
import app.cms.events.Resource
import app.util.StringUtils
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.VisitorID
import com.symetia.android.myt.services.model.CustomerHoldings

class StateObserver<T>(private val host: BaseFragment) : Observer<T> {
    override fun onChanged(t: T) {
        when (t) {
            is Resource.Loading<*> -> {
                host.showLoading()
            }

            is Resource.FlaggedData<*> -> {
                host.setCustomerHoldings(t.value as CustomerHoldings?)

                with(host) {
                    // The flag is set only after a sync, so a missing or empty service ID leaves
                    // it false and the sync is tried again on the next data result.
                    if (!preferences.getBoolean("MSISDN_SYNCED_WITH_ADOBE", false)) {
                        val serviceId = userAccountManager.getFirstServiceId()
                        if (!serviceId.isNullOrEmpty()) {
                            // The service ID is trimmed, normalized as a phone number and hashed
                            // with SHA-256 before it is synced as authenticated.
                            Identity.syncIdentifier(
                                "service_id_v74",
                                StringUtils.sha256(
                                    StringUtils.normalizePhoneNumber(
                                        serviceId.trim(),
                                        false
                                    )
                                ), VisitorID.AuthenticationState.AUTHENTICATED
                            )
                            preferences.edit { putBoolean("MSISDN_SYNCED_WITH_ADOBE", true) }
                        }
                    }
                }
            }

            is Resource.FailureDetail<*> -> {
                host.setCustomerHoldings(null)
            }

            is Resource.FailureSummary<*> -> {
                host.userAccountManager.holdingRequested = null
                host.setCustomerHoldings(null)
            }
        }
    }
}
