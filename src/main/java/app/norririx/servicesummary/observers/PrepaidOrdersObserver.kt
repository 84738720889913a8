/*
 * Reacts to a prepaid orders resource by telling the user about recently completed orders and then
 * refreshing customer holdings. It shows a loading indicator while loading. When flagged data
 * arrives, it keeps only completed orders updated after the holdings' creation timestamp. Two or
 * more SIM-change or opt-in orders bring up a dialog, and exactly one brings up a snackbar. It
 * then makes sure the helper's two view models exist, force-refreshes one of them and re-attaches
 * `CustomerHoldingsObserver` to it. A failure only hides the loading indicator.
 */
package app.norririx.servicesummary.observers

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.cms.events.Resource
import app.dashboard.cards.UserAccountQuery
import app.msisdn.accounts.CustomerHoldingsSearch
import app.ui.click.LinkUtils
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.util.SnackbarDuration
import com.google.android.material.snackbar.Snackbar
import com.symetia.android.myt.services.model.Orders
import com.symetia.android.myt.services.model.PrepaidGetOrdersResponse
import com.symetia.designsystem.util.Dialogs

class PrepaidOrdersObserver<T>(private val fragment: ServiceSummaryStrategicPrepaidFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // A null emission matches none of the branches below, so nothing happens.
        val resource = t as Resource<*>?
        if (resource is Resource.Loading<*>) {
            fragment.showLoading()
        } else if (resource is Resource.FlaggedData<*>) {
            fragment.hideLoading()

            val response = resource.value as PrepaidGetOrdersResponse?
            if (response != null && response.orders.isNotEmpty()) {
                // Holdings come from the account-and-profiles data when it exists, and otherwise
                // from the MSISDN details. Either source may yield null.
                val customerHoldings = if (fragment.userAccountManager.accountAndProfiles == null) {
                    fragment.userAccountManager.msisdnDetails?.customerHoldings
                } else {
                    fragment.userAccountManager.accountAndProfiles?.customerHoldings
                }
                val dateCreatedTimeStamp = customerHoldings?.dateCreatedTimeStamp
                // Without a creation timestamp, no order is considered at all: no message is shown
                // and no holdings refresh is triggered.
                if (dateCreatedTimeStamp != null) {
                    val completedOrders: MutableList<Orders> = ArrayList()
                    for (order in response.orders) {
                        // Worked example: with a creation timestamp of 1000, a complete order last
                        // updated at 1500 is kept, while one updated at 900 is dropped. The status
                        // is compared against a localized string resource.
                        if (order.status == fragment.getString(R.string.orders_status_complete) &&
                            order.lastStatusUpdatedDate.time > dateCreatedTimeStamp
                        ) {
                            completedOrders.add(order)
                        }
                    }
                    if (completedOrders.isNotEmpty()) {
                        val caldaDorOptInOrders: MutableList<Orders> = ArrayList()
                        for (order in completedOrders) {
                            // Only these two order types decide between the dialog and the
                            // snackbar. If none is among the completed orders, no message is
                            // shown, but the holdings refresh below still runs.
                            if (order.orderType == "changeSim" || order.orderType == "caldaDorOptIn") {
                                caldaDorOptInOrders.add(order)
                            }
                        }

                        if (caldaDorOptInOrders.size > 1) {
                            val message = StringBuilder()
                            // The dialog text is built from every completed order, not only the
                            // counted SIM-change and opt-in ones. Each order adds its own
                            // completed-order message.
                            for (order in completedOrders) {
                                message.append(fragment.getOrderCompletedMessage(order.orderType, true))
                            }
                            if (message.isNotEmpty()) {
                                // The raw concatenated message, before HTML conversion, is kept on
                                // the fragment.
                                fragment.lastMessage = message.toString()
                                val title = fragment.getString(R.string.multiple_orders_success_dialog_title)
                                // The format arguments are the message converted from HTML and the
                                // service summary title with the current service's name filled in.
                                val messageText = fragment.getString(R.string.multiple_orders_success_dialog_message,
                                    LinkUtils.fromHtml(message.toString()), fragment.resources.getString(R.string.service_summary_title)
                                        .format(fragment.serviceSummaryDataModel.service.name))
                                val dialogs = Dialogs()
                                // The OK label comes from the platform's system resources rather
                                // than from the app's.
                                val okText = Resources.getSystem().getString(android.R.string.ok)
                                val bundle = Bundle()
                                bundle.putString("param_title", title)
                                bundle.putString("param_message", messageText)
                                bundle.putString("param_preferred_action_text", okText)
                                // A null secondary action text leaves the dialog with only the
                                // preferred action.
                                bundle.putString("param_secondary_action_text", null)
                                bundle.putSerializable("param_dialog_type", Dialogs.Companion.DialogTypes.CRITICAL)
                                dialogs.arguments = bundle
                                dialogs.show(fragment.childFragmentManager, "modify_authority_contact_dialog")
                            }
                        } else if (caldaDorOptInOrders.size == 1) {
                            val message = fragment.getOrderCompletedMessage(caldaDorOptInOrders.first().orderType,
                                false)
                            if (message.isNotEmpty()) {
                                // If the fragment has no view, for example after it has been
                                // destroyed, the snackbar is skipped silently.
                                val view = fragment.view
                                view?.let {
                                    // The flag is read from default shared preferences and falls
                                    // back to false, which gives the default duration.
                                    val preferences = PreferenceManager.getDefaultSharedPreferences(it.context)
                                    // A persistent snackbar stays until dismissed
                                    val duration = if (preferences.getBoolean("isPersistentSnackbarEnabled", false)) {
                                        SnackbarDuration.LENGTH_INDEFINITE
                                    } else {
                                        SnackbarDuration.LENGTH_DEFAULT
                                    }
                                    val snackbar = Snackbar.make(it, message, duration.timeInMs)
                                    // Lets long completion messages wrap instead of being cut to a
                                    // single line.
                                    snackbar.view.findViewById<TextView>(R.id.snackbar_text).setSingleLine(false)
                                    val closeText = it.resources.getString(R.string.closeButton)
                                    val actionColor = snackbar.context.getColor(R.color.duckegg)
                                    snackbar.setAction(closeText) { snackbar.dismiss() }
                                    snackbar.setActionTextColor(actionColor)
                                    // These two view properties exist only from API 28, so older
                                    // devices skip them.
                                    if (Build.VERSION.SDK_INT >= 28) {
                                        snackbar.view.isScreenReaderFocusable = true
                                        snackbar.view.isKeyboardNavigationCluster = true
                                    }
                                    snackbar.show()
                                }
                            }
                        }
                        // The view models are created lazily in the helper fragment's scope with
                        // its factory. They are then stored on the helper, so later emissions
                        // reuse the same instances.
                        if (fragment.serviceSummaryDataHelper.servicesViewModel == null) {
                            val helperFragment = fragment.serviceSummaryDataHelper.fragment
                            fragment.serviceSummaryDataHelper.servicesViewModel =
                                ViewModelProvider(helperFragment, helperFragment.viewModelFactory)
                                    .get(UserAccountQuery::class.java)
                        }

                        if (fragment.serviceSummaryDataHelper.msisdnCustomerHoldingsViewModel == null) {
                            val helperFragment = fragment.serviceSummaryDataHelper.fragment
                            fragment.serviceSummaryDataHelper.msisdnCustomerHoldingsViewModel =
                                ViewModelProvider(helperFragment, helperFragment.viewModelFactory)
                                    .get(CustomerHoldingsSearch::class.java)
                        }
                        // The account-based query is refreshed when account and profiles exist and
                        // the service is either not MSISDN or is MSISDN TDI. Otherwise the MSISDN
                        // holdings search is refreshed. Both use forceRefresh, so the newly
                        // completed orders are reflected.
                        if (fragment.serviceSummaryDataHelper.userAccountHolder.accountAndProfiles != null && (!fragment.serviceSummaryDataHelper.serviceSummaryDataModel.service.isMsisdnService || fragment.serviceSummaryDataHelper.serviceSummaryDataModel.service.isMsisdnTdiService)) {
                            fragment.serviceSummaryDataHelper.servicesViewModel?.requestData("ServiceSummary", forceRefresh = true)
                        } else {
                            fragment.serviceSummaryDataHelper.msisdnCustomerHoldingsViewModel?.requestData(
                                "ServiceSummary",
                                forceRefresh = true
                            )
                        }
                        // Removing existing observers before observing again stops duplicate
                        // observers from piling up each time this observer receives data. This
                        // observer, with index 0, is attached whichever query was refreshed above.
                        fragment.serviceSummaryDataHelper.servicesViewModel?.apply {
                            singleEvent.removeObservers(fragment.viewLifecycleOwner)
                            singleEvent.observe(
                                fragment.viewLifecycleOwner,
                                CustomerHoldingsObserver(
                                    0,
                                    fragment
                                )
                            )
                        }
                        // Checks the same account and service condition as above, but through the
                        // fragment's own account manager and data model. Only the MSISDN path
                        // attaches a second observer, with index 1.
                        if (fragment.userAccountManager.accountAndProfiles != null && (!fragment.serviceSummaryDataModel.service.isMsisdnService || fragment.serviceSummaryDataModel.service.isMsisdnTdiService)) {
                        } else {
                            // As above, observers are removed first so repeated order emissions
                            // leave only one observer on the result.
                            fragment.serviceSummaryDataHelper.msisdnCustomerHoldingsViewModel?.apply {
                                mutableResult.removeObservers(fragment.viewLifecycleOwner)
                                mutableResult.observe(
                                    fragment.viewLifecycleOwner,
                                    CustomerHoldingsObserver(
                                        1,
                                        fragment
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // Set for every flagged-data emission, including a null or empty order list and cases
            // where no message was shown.
            fragment.hasLoaded = true
        } else if(resource is Resource.FailureSummary<*>){
            // A failure shows no message; it only ends the loading state.
            fragment.hideLoading()
        }
    }
}
