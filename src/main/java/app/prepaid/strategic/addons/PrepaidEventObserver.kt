/*
 * Dispatches events from the add-ons event bus to the fragment by event type: purchase clicks
 * start a recharge request, refresh clicks reload offers or the prepaid summary,
 * included-countries clicks navigate, and customer-initiated refreshes rebuild the service from
 * holdings. Other event types are ignored.
 */
package app.prepaid.strategic.addons

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.CustomerHolding
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.services.model.PrepaidOmnitureData
import com.symetia.android.myt.services.model.StrategicPrepaidItems

class PrepaidEventObserver(private val fragment: StrategicPrepaidAddOnsFragment): Observer<Event<*>> {
    override fun onChanged(value: Event<*>) {
        when (value.eventType) {
            EventType.STRATEGIC_PREPAID_PURCHASE_ADDON_CLICK -> {
                // The hard cast throws if a purchase event carries anything but
                // PrepaidOmnitureData; the value is kept because RechargeResultObserver reads its
                // screen and action names when the recharge result arrives.
                fragment.omnitureData = value.data as PrepaidOmnitureData
                fragment.serviceSummaryDataHelper.requestPrepaidRecharge("ADDON")
            }
            EventType.STRATEGIC_PREPAID_AVAILABLE_ADDON_ERROR_REFRESH_CLICK -> {
                fragment.requestOffers(true)
            }
            EventType.STRATEGIC_PREPAID_APPLIED_ADDON_ERROR_REFRESH_CLICK -> {
                fragment.serviceSummaryDataHelper.refreshStrategicPrepaid(forceRefresh = true)
            }
            EventType.STRATEGIC_PREPAID_INCLUDED_COUNTRIES_CLICK -> {
                // A safe cast: missing or mistyped data skips both the navigation and the
                // analytics call.
                val data = value.data as? StrategicPrepaidItems
                data?.let {
                    fragment.findNavController().navigate(
                        R.id.includedCountriesAddonsDest,
                        IncludedCountriesAddonsFragmentArgs(data.zoneName, data.cmsKey).toBundle(),
                        null
                    )
                    fragment.analyticsTracker.trackAction(
                        screenName = "Mobile summary - Extras",
                        actionName = fragment.getString(R.string.included_countries)
                    )
                }
            }
            EventType.SERVICES_STRATEGIC_PREPAID_CUSTOMER_INITIATED_REFRESH -> {
                // Parse the holdings and update the service item
                val updatedService = fragment.serviceSummaryDataHelper
                    .refreshFromHoldings(value.data as List<CustomerHolding>)
                // The service is replaced before loadAddOns runs, so the reload starts from the
                // refreshed service; false is passed here where RefreshLambda passes true.
                fragment.service = updatedService.service
                fragment.loadAddOns(false)
            }
            else -> {}
        }
    }
}
