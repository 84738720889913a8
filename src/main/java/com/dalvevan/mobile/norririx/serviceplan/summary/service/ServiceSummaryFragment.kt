/*
 * Supplies the rows and click handling for the mobile or postpaid summary list, on top of
 * ServiceSummaryFragment2. getSummaryItems builds the initial rows from flags on
 * serviceSummaryDataModel. loadServiceSummary requests offers once and again on every
 * pull-to-refresh. onSummaryItemClicked dispatches each event type to navigation, an SSO flow, the
 * login flow, analytics or an in-place list change. Several branches cast item.data to the type
 * that goes with their event type, so a mismatched payload throws ClassCastException.
 */
package com.dalvevan.mobile.norririx.serviceplan.summary.service

import android.os.Handler
import android.os.Looper
import androidx.navigation.fragment.findNavController
import app.core.util.navigateWithAnim
import app.dashboard.cards.ServiceLookup
import app.factory.repository.dispatch.ServiceSummaryAlertEvent
import app.factory.repository.dispatch.ServiceSummaryAlertVO
import app.factory.repository.dispatch.ServiceSummaryEvent
import app.factory.repository.dispatch.ServiceSummaryLegacyAlertVO
import app.factory.repository.dispatch.ServiceSummaryVO
import app.factory.repository.dispatch.ShowAlertEvent
import app.service.summary.ui.NotifyItemRunnable
import app.service.summary.ui.ServiceSummaryFragment2
import app.sso.ui.SsoFlowController
import app.util.StringUtils
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.summary.AlertDestType
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryEventType
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryItemType
import com.symetia.android.myt.services.model.TbUsagePlanName
import com.symetia.android.myt.views.MessageType
import com.symetia.android.myt.views.StripType

/**
 * Summary screen for a mobile or postpaid service. The list rows and click handling are driven by
 * serviceSummaryDataModel.
 */
class ServiceSummaryFragment : ServiceSummaryFragment2() {
    override fun getInteractionName() = "postpaid_service_details"

    /**
     * The field is private and never reassigned, so requiresNetwork always returns true.
     */
    private var enabled = true

    override fun requiresNetwork(): Boolean {
            return enabled
        }

    override fun onSummaryModelBound() {
        loadCmsKeys("usage", "services")
    }

    override fun bindSummaryViews() {
        super.bindSummaryViews()
        // The sign-in section is updated only after the base class has bound its views.
        updateSignInSection()
    }

    override fun refreshSummaryViews() {
        val service = serviceSummaryDataModel.service
        // The davinci flag picks the analytics page name. The service id is sent only as its SHA-1
        // hash under pageInfo.serviceHash.
        analyticsTracker.trackWithExtras(
            "screenLoaded", if (service.davinci) "Mobile service summary" else "Postpaid summary",
            null,
            "pageInfo.serviceHash", StringUtils.sha1(service.serviceId)
        )
    }

    /**
     * For example, a suspended, non-corporate davinci service with an MSISDN yields INFO, ALERT,
     * MSISDN_INFO. A legacy service that is not suspended yields INFO, USAGE, ADD_ONS,
     * MSISDN_INFO. A corporate service gets only INFO plus either the alert or USAGE.
     */
    override fun getSummaryItems(): List<ServiceSummaryVO> {
            val content = mutableListOf<ServiceSummaryVO>()
            // INFO is always the first row, whatever the flags.
            content.add(ServiceSummaryVO(ServiceSummaryItemType.INFO))

            // A suspended service gets an alert row in place of the usage row.
            if (serviceSummaryDataModel.isServiceSuspended) {
                if (serviceSummaryDataModel.service.davinci) {
                    // Clicking this strip comes back as FIND_OUT_MORE_CTA, which
                    // onSummaryItemClicked handles with an SSO flow.
                    content.add(
                        ServiceSummaryVO(
                            ServiceSummaryItemType.ALERT,
                            serviceSummaryAlertVO = ServiceSummaryAlertVO(
                                StripType.STRIP_WARNING,
                                getString(R.string.suspended_service_summary_message),
                                getString(R.string.find_out_why),
                                R.drawable.icon_warning_24,
                                R.id.rechargeDest,
                                alertClickDestType = AlertDestType.FIND_OUT_MORE_CTA
                            )
                        )
                    )
                } else {
                    // Non-davinci services get a plain warning message row with no click
                    // destination.
                    content.add(
                        ServiceSummaryVO(
                            ServiceSummaryItemType.LEGACY_ALERT,
                            serviceSummaryLegacyAlertVO = ServiceSummaryLegacyAlertVO(
                                getString(R.string.suspended_service_message),
                                MessageType.WARNING
                            )
                        )
                    )
                }
            } else {
                content.add(ServiceSummaryVO(ServiceSummaryItemType.USAGE))
            }

            if (!serviceSummaryDataModel.service.isCorporateMsisdnService) {   // Hide Msisdn Info For Corporate Service.
                if (serviceSummaryDataModel.service.isMsisdnService) {
                    // Only non-davinci MSISDN services list their add-ons here, taken from the
                    // service's own addOns.
                    if(!serviceSummaryDataModel.service.davinci) {
                        content.add(
                            ServiceSummaryVO(ServiceSummaryItemType.ADD_ONS,
                                legacyAddOnsList = serviceSummaryDataModel.service.addOns
                            )
                        )
                    }
                    content.add(ServiceSummaryVO(ServiceSummaryItemType.MSISDN_INFO))
                }
            }
            return content
        }

    override fun loadServiceSummary() {
        // The refresh callback is bound to the view lifecycle, and each pull repeats the offers
        // request. The call after it makes the first request without waiting for a pull.
        summaryBinding.refreshLayout.observeLifecycle(
            viewLifecycleOwner
        ) {
            serviceSummaryDataHelper.requestOffers()
        }
        serviceSummaryDataHelper.requestOffers()
    }

    override fun onSummaryItemClicked(item: ServiceSummaryEvent<*>) {
        when (item.eventType) {
            ServiceSummaryEventType.NAVIGATION_CLICK -> {
                // NAVIGATION_CLICK must carry a ServiceSummaryAlertEvent.
                val alertEvent = item.data as ServiceSummaryAlertEvent
                when(alertEvent.alertDestType) {
                    AlertDestType.RECHARGE_NOW_CTA -> {
                        findNavController().navigateWithAnim(R.id.rechargeDest)
                    }
                    AlertDestType.FIND_OUT_MORE_CTA -> {
                        val sso = SsoFlowController(
                            this,
                            "TODO::URL",
                            "ServiceSummary"
                        )
                        // The ban value is found by looking this service up in the customer
                        // holdings from userAccountManager.
                        sso.params = hashMapOf(
                            "ban" to ServiceLookup.findGroupId(ServiceLookup.resolveCustomerHoldings(userAccountManager), serviceSummaryDataModel.service),
                            "serviceId" to serviceSummaryDataModel.service.serviceId
                        )
                        sso.withScreenName(
                            "Mobile service summary",
                            alertEvent.actionName
                        )
                        sso.initSsoViewModel()
                    }
                    else -> {}
                }

            }

            ServiceSummaryEventType.ADDONS_CTA_CLICK -> {
                checkNotNull(serviceSummaryDataHelper)
            }

            ServiceSummaryEventType.REFRESH -> {
                serviceSummaryDataHelper.requestOffers()
            }

            ServiceSummaryEventType.ALERT -> {
                if (!serviceSummaryDataModel.service.isCorporateMsisdnService) {
                    // This cast only checks that the payload is a ShowAlertEvent; the alert row is
                    // built without any of its data.
                    item.data as ShowAlertEvent
                    val alert = ServiceSummaryVO(ServiceSummaryItemType.ALERT, null)
                    // With directViewType set, the insert at the top waits 500 ms on the main
                    // looper; otherwise it happens at once.
                    if (directViewType == null) {
                        addSummaryItem(0, alert)
                    } else {
                        Handler(Looper.getMainLooper()).postDelayed({
                            addSummaryItem(0, alert)
                        }, 500)
                    }
                }
            }


            ServiceSummaryEventType.REMOVE_ALERT -> removeRechargeDiscountAlert(
                position = 1
            )

            ServiceSummaryEventType.EXPLORE_ADDONS_CLICK -> {
                // Signed-in users go straight to the add-ons SSO flow. Others start the login
                // flow, and the exit is tracked with the login OAuth URL as its destination.
                if (userAccountManager.hasAuthState()) {
                    val sso = SsoFlowController(
                        this,
                        "TODO::URL",
                        "ServiceSummary"
                    )
                    // As in the container, groupByIdOrBan must be non-null or the !! operator
                    // throws.
                    sso.params = hashMapOf(
                        "accountId" to serviceSummaryDataModel.groupByIdOrBan!!,
                        "serviceId" to serviceSummaryDataModel.service.serviceId
                    )
                    sso.withScreenName(
                        "Mobile service summary",
                        "Explore all addons",
                    )
                    sso.initSsoViewModel()
                } else {
                    startLoginFlow(false)
                    analyticsTracker.trackAction(
                        actionType = "exitLink",
                        screenName = "Mobile service summary",
                        actionName = "Sign in to manage addons",
                        dataMap = hashMapOf(
                            "pageInfo.destinationURL" to loginViewModel.loginManager.oauthUrl
                        )
                    )
                }
            }

            ServiceSummaryEventType.GET_HELP_CLICK -> {
                analyticsTracker.trackAction(
                    screenName = "Mobile service summary",
                    actionName = "Get help"
                )
                findNavController().navigateWithAnim(R.id.supportDest)
            }

            ServiceSummaryEventType.LOAD_TYNK -> {
                // LOAD_TYNK must carry a TbUsagePlanName.
                val comparison = item.data as TbUsagePlanName
                // Every MORE_WITH row gets the plan name, and its notification is posted to the
                // RecyclerView so it runs on a later main-thread turn. If the adapter is null,
                // nothing changes.
                adapter?.summaryItems?.forEachIndexed { index, summaryItem ->
                    if (summaryItem.serviceSummaryItemType == ServiceSummaryItemType.MORE_WITH) {
                        summaryItem.tbUsagePlanName = comparison
                        summaryBinding.recyclerView.post(
                            NotifyItemRunnable(
                                index,
                                this,
                                comparison
                            )
                        )
                    }
                }
            }


            else -> {}
        }
    }

}
