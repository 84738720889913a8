/*
 * Drives one prepaid service card on the dashboard: it loads that service's usage through a shared
 * view model, renders data and days usage, and picks the call-to-action button and alert. Calls
 * must come in order: onInflated sets the layout binding, then bind stores the service, subscribes
 * to that service's usage and to the fragment's event stream, and calls loadUsage. After that,
 * bindUsage, showUsageFallback and updateCtaAndMessage update the views. Every path first checks
 * isIrTravelPassEnabled, which switches between a roaming-pass mode and a domestic mode. The two
 * modes use different navigation targets, views and messages.
 */
package app.dashboard.strategicprepaid

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.dashboard.cards.DashboardCard
import app.dashboard.cards.ServiceCardViewHolder
import app.prepaid.strategic.addons.StrategicPrepaidIRDetailFragmentArgs
import app.databinding.StrategicPrepaidServiceCardLayoutBinding
import app.ui.binding2.TwoServiceCardBinding
import app.usage2.StrategicPrepaidUsageViewModel
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryItemType
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.StrategicPrepaidAlert
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.util.NetworkUtil
import com.symetia.android.myt.views.MessageType
import com.symetia.designsystem.views.LozengeView
import app.image.glide.ViewUtils
import app.ui.click.LinkUtils
import app.core.util.getServiceLastUpdatedText
import app.core.util.navigateWithAnim
/**
 * Card view holder whose work depends on the lateinit fields below, so no method that reads
 * service may run before bind.
 */
class StrategicPrepaidServiceCard(
    val binding: TwoServiceCardBinding,
    baseFragment: BaseFragment
) : ServiceCardViewHolder(binding.root, baseFragment) {
    /**
     * Assigned in bind from the card data; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var service: Service
    /**
     * Assigned in onInflated; bind reads it in its with block, so inflation must happen before
     * bind.
     */
    lateinit var strategicPrepaidServiceCardBinding: StrategicPrepaidServiceCardLayoutBinding
    /**
     * Scoped to baseFragment, so every card in the same fragment gets the same instance; that is
     * why usage data is keyed by serviceId.
     */
    val prepaidViewModel: StrategicPrepaidUsageViewModel =
        ViewModelProvider(baseFragment, baseFragment.viewModelFactory)[StrategicPrepaidUsageViewModel::class.java]
    val summaryViewModel: RechargeViewModel =
        ViewModelProvider(baseFragment, baseFragment.viewModelFactory)[RechargeViewModel::class.java]
    /**
     * Kept as one instance per card so that bind can remove exactly this observer before adding it
     * again on rebind.
     */
    private val rechargeClickObserver = RechargeClickObserver<Event<*>>(this)

    override val layoutResId: Int?
        get() = R.layout.strategic_prepaid_service_card_layout

    override fun onInflated(inflated: View) {
        strategicPrepaidServiceCardBinding = StrategicPrepaidServiceCardLayoutBinding.bind(inflated)
    }

    /**
     * Reloads usage without forcing a refresh; service must already be set by an earlier bind.
     */
    override fun onUnbind() {
        loadUsage(forceRefresh = false)
    }

    /**
     * Removes every observer tied to the fragment's view lifecycle owner from this service's usage
     * LiveData; does nothing if the view model has no entry for the id.
     */
    override fun onDetached() {
        prepaidViewModel.liveDataByKey[service.serviceId]?.removeObservers(baseFragment.viewLifecycleOwner)
    }

    /**
     * Chooses one of three destinations. With the travel pass enabled and a ROAMING_DAYPASS
     * add-on, it opens the IR detail screen. With the pass enabled and no add-on, it opens the
     * summary with the extra view type. With the pass off, it opens the summary with only the
     * service.
     */
    override fun onServiceBound(service: Service) {
        if (isIrTravelPassEnabled()) {
            if (service.getAddOn("ROAMING_DAYPASS") != null) {
                // The args object is built only to read its values back into plain bundle keys;
                // isFromCard is fixed to true here.
                val args = StrategicPrepaidIRDetailFragmentArgs(service.serviceId, true)
                val bundle = Bundle().apply {
                    putString("param_service_id", args.paramServiceId)
                    putBoolean("is_from_card", args.isFromCard)
                }
                baseFragment.findNavController().navigateWithAnim(
                    R.id.strategicPrepaidIRDetailFragmentDest,
                    bundle
                )
                baseFragment.analyticsTracker.trackAction(
                    screenName = "Services",
                    actionName = "View IR usage"
                )
            } else {
                val bundle = Bundle().apply {
                    putParcelable("param_service", service)
                    putSerializable(
                        "direct_view_type",
                        ServiceSummaryItemType.STRATEGIC_PREPAID_EXTRA
                    )
                }
                baseFragment.findNavController().navigateWithAnim(
                    R.id.serviceSummaryPrepaidContainerDest,
                    bundle
                )
                baseFragment.analyticsTracker.trackAction(
                    screenName = "Services",
                    actionName = "Purchase IR pack"
                )
            }
        } else {
            val bundle = Bundle().apply {
                putParcelable("param_service", service)
            }
            baseFragment.findNavController().navigateWithAnim(
                R.id.serviceSummaryPrepaidContainerDest,
                bundle
            )
            // In this branch the analytics action name is the current CTA text, not a fixed label.
            baseFragment.analyticsTracker.trackAction(
                screenName = "Services",
                actionName = serviceView.getCtaText()
            )
        }
    }

    /**
     * In travel-pass mode a tap opens the summary screen and skips the suspended and recharge
     * logic below.
     */
    override fun onServiceSelected(service: Service) {
        if (isIrTravelPassEnabled()) {
            baseFragment.findNavController()
                .navigateWithAnim(
                    R.id.serviceSummaryPrepaidContainerDest,
                    Bundle().apply {
                        putParcelable("param_service", service)
                    }
                )
            return
        }

        // A suspended service opens the help chat link. cmsTextMap!! throws if the map is null,
        // and getValue throws NoSuchElementException if the "help_chat" key is missing.
        if (service.isSuspended()) {
            baseFragment.analyticsTracker.trackAction(
                actionType = "exitLink",
                screenName = baseFragment.getString(R.string.balance_menu),
                actionName = "Acme chat",
                dataMap = hashMapOf("pageInfo.destinationURL" to baseFragment.cmsTextMap!!.getValue("help_chat"))
            )
            LinkUtils.openLinkInBrowser(baseFragment.requireContext(), baseFragment.cmsTextMap!!.getValue("help_chat"))
        } else {
            baseFragment.analyticsTracker.trackAction(
                screenName = baseFragment.getString(R.string.balance_menu),
                actionName = serviceView.getCtaText()
            )

            // Removing observers before adding one stops repeated taps from stacking response
            // observers on the single-event LiveData.
            summaryViewModel.singleEvent.removeObservers(baseFragment.viewLifecycleOwner)
            summaryViewModel.singleEvent.observe(baseFragment.viewLifecycleOwner, RechargeResponseObserver(this))
            // Recharges this.service, the field set in bind, rather than the method parameter.
            summaryViewModel.requestRecharge(this.service, "Services")
            // Stores this card's adapter position on the shared view model next to the recharge
            // request.
            prepaidViewModel.currentRequestId = bindingAdapterPosition
        }
    }

    /**
     * Registers the service with the view model under its own id and removes any previous observer
     * of that service's usage before observing it again.
     */
    override fun bind(dashboardCardVO: DashboardCard, position: Int) {
        super.bind(dashboardCardVO, position)

        // Throws ClassCastException if the card data is not a Service.
        service = dashboardCardVO.data as Service
        // register comes first so liveDataByKey has an entry; the safe calls skip observing if it
        // still has none.
        prepaidViewModel.register(service.serviceId)
        prepaidViewModel.liveDataByKey[service.serviceId]?.removeObservers(baseFragment.viewLifecycleOwner)
        // Old observers are removed first so a recycled card does not add a second observer for
        // the same service.
        prepaidViewModel.liveDataByKey[service.serviceId]?.observe(
            baseFragment.viewLifecycleOwner,
            ServiceCardObserver(this)
        )

        baseFragment.eventViewModel.eventLiveData.removeObserver(rechargeClickObserver)
        // Removing first avoids a duplicate subscription. LiveData also rejects one observer
        // object added under two different lifecycle owners.
        baseFragment.eventViewModel.eventLiveData.observe(baseFragment.viewLifecycleOwner, rechargeClickObserver)

        with(strategicPrepaidServiceCardBinding) {
            // Content is hidden and the usage views disabled, so values from the previous binding
            // do not show while the new load runs.
            serviceView.hideContentViews()
            LinkUtils.disableViews(usageHeader, dataUsageView, daysUsageView)
            loadUsage(forceRefresh = false)
        }
    }

    /**
     * Renders a usage result. A null result or null balance shows an error and stops; otherwise
     * the mode decides which block fills the views.
     */
    fun bindUsage(dataUsage: StrategicPrepaidDataUsage?) {
        hideLoading()

        val balance = dataUsage?.prepaidUsageBalance
        if (dataUsage == null || balance == null) {
            showError(null, true)
            return
        }

        if (isIrTravelPassEnabled()) {
            binding.secondCard.setRoamingLozenge(true, LozengeView.LozengeType.NeutralEmphasis)

            if (service.getAddOn("ROAMING_DAYPASS") == null) {
                showNoIrPurchased()
            } else {
                // Uses the first IR summary marked current; a null list or no current entry falls
                // through to the no-IR alert.
                val current = balance.irUsageSummary?.firstOrNull { summary ->
                    summary.isCurrent
                }

                if (current != null) {
                    with(strategicPrepaidServiceCardBinding) {
                        ViewUtils.show(usageHeader)

                        // The data bar is filled only if a DATA item exists, but the days bar is
                        // always shown for the current summary.
                        val dataItem = current.items.find { it.type == "DATA" }
                        if (dataItem != null) {
                            with(dataUsageView) {
                                setTitle(dataItem.displayName)
                                updateUsage(
                                    dataItem.usedAmountDisplay,
                                    dataItem.availableAmountDisplay,
                                    dataItem.totalAmountDisplay,
                                    dataItem.usedAmount,
                                    dataItem.totalAmount
                                )
                                ViewUtils.show(this)
                            }
                        }

                        with(daysUsageView) {
                            setTitle(context.getString(R.string.dashboard_card_usage_days))
                            updateBarUsage(current.remainingDays, current.planValidityDays)
                            ViewUtils.show(this)
                        }

                        updateCtaAndMessage(alert = current.alert)

                        baseFragment.analyticsTracker.trackScreenLoaded(componentName = "Services", screenName = "IR applied dashboard")
                    }
                } else {
                    showNoIrPurchased()
                }
            }

            // Set after every travel-pass branch, so the CTA label is the same whether or not a
            // pass was found.
            serviceView.setupCtaButtonView(baseFragment.getString(R.string.australian_usage_cta))
        } else {
            with(strategicPrepaidServiceCardBinding) {
                balance.dashboard?.let {
                    val lastUpdated = dataUsage.getServiceLastUpdatedText(baseFragment.requireContext())
                    val isLongCache = dataUsage.isLongCacheData()
                    val lastUpdatedView = serviceView.mytCardViewBinding.lastUpdatedStatusView
                    // While a refresh is running on long-cached data, only the text changes;
                    // otherwise setLastUpdated also gets the long-cache flag.
                    if (lastUpdatedView.isRefreshing && isLongCache) {
                        lastUpdatedView.setLastUpdatedText(lastUpdated)
                    } else {
                        lastUpdatedView.setLastUpdated(lastUpdated, isLongCache)
                    }
                    ViewUtils.show(lastUpdatedView)

                    with(dataUsageView) {
                        setTitle(it.displayName)
                        updateUsage(
                            it.usedAmountDisplay,
                            it.availableAmountDisplay,
                            it.totalAmountDisplay,
                            it.usedAmount,
                            it.totalAmount
                        )
                        ViewUtils.show(this)
                    }

                    with(daysUsageView) {
                        setTitle(context.getString(R.string.dashboard_card_usage_days))
                        updateBarUsage(it.remainingDays, it.planValidityDays)
                        ViewUtils.show(this)
                    }

                    updateCtaAndMessage(alert = it.alert)
                } ?: run {
                    // With no dashboard block, the fallback is called with allowRetry false, so no
                    // error shows. dataUsage is still passed so the empty-response check in
                    // updateCtaAndMessage can apply.
                    showUsageFallback(allowRetry = false, dataUsage = dataUsage)
                }
            }
        }
    }

    /**
     * Branches are checked in order and the first match wins. For example, a service that is both
     * suspended and inactive gets the suspended "message us" CTA, not the recharge one. If nothing
     * matches, the views stay unchanged.
     */
    fun updateCtaAndMessage(
        expiredMessage: String = getString2(R.string.strategic_prepaid_recharge_expired),
        alert: StrategicPrepaidAlert? = null,
        dataUsage: StrategicPrepaidDataUsage? = null
    ) {
        when {
            service.isSuspended() -> {
                serviceView.setupCtaButtonView(getString2(R.string.message_us))
                serviceView.setAlertMessage(
                    message = getString2(R.string.suspended_service_summary_message),
                    messageType = MessageType.WARNING,
                    shouldDisplayPanel = false
                )
            }

            // Any of an inactive service, an inactive prepaid recharge, or an empty usage response
            // leads to the recharge CTA with the expired message.
            service.isInactive() || !service.isPrepaidRechargeActive() ||
                dataUsage?.prepaidUsageBalance?.isEmptyResponse() == true -> {
                serviceView.setupCtaButtonView(baseFragment.getString(R.string.recharge_title))
                serviceView.setAlertMessage(
                    message = expiredMessage,
                    messageType = MessageType.WARNING,
                    shouldDisplayPanel = false
                )
            }

            // In travel-pass mode only the alert is shown and the CTA is left alone; a null alert
            // changes nothing. Because this branch comes first, dashboard alerts never reach the
            // branch below in this mode.
            isIrTravelPassEnabled() -> {
                alert?.let {
                    val title = it.title.orEmpty()
                    serviceView.showAlert(
                        alertText = title,
                        alertType = it.level,
                        isVisible = true
                    )

                    baseFragment.analyticsTracker.trackScreenLoaded(componentName = "Services", screenName = title)
                }
            }

            // Here alert is smart-cast to non-null. isData is checked before isCall, so an alert
            // flagged as both gets the data-pack CTA.
            alert?.isDashboardAlert == true -> {
                val ctaText = when {
                    alert.isData -> R.string.add_on_data_pack_disabled
                    alert.isCall -> R.string.purchase_voice_pack
                    else -> R.string.recharge_title
                }
                serviceView.setupCtaButtonView(baseFragment.getString(ctaText))
                serviceView.setAlertMessage(
                    message = alert.message,
                    messageType = when {
                        // Only info alerts are shown as INFO; every other level shows as WARNING.
                        alert.isInfo -> MessageType.INFO
                        else -> MessageType.WARNING
                    },
                    shouldDisplayPanel = false
                )
            }
        }
    }

    /**
     * Puts an info alert on the second card and records the "IR not applied" screen view.
     */
    fun showNoIrPurchased() {
        binding.secondCard.showAlert(
            itemView.resources.getString(R.string.strategic_prepaid_overseas_no_ir_purchased),
            "INFO",
            isVisible = true
        )

        baseFragment.analyticsTracker.trackScreenLoaded(componentName = "Services", screenName = "IR not applied dashboard")
    }

    /**
     * Used when usage cannot be shown. In travel-pass mode it restores the roaming lozenge and
     * CTA, then clears loading and sets the CTA and message.
     */
    fun showUsageFallback(
        errorMessage: Failure? = null,
        allowRetry: Boolean = true,
        dataUsage: StrategicPrepaidDataUsage? = null
    ) {
        if (isIrTravelPassEnabled()) {
            binding.secondCard.setRoamingLozenge(true, LozengeView.LozengeType.NeutralEmphasis)
            serviceView.setupCtaButtonView(baseFragment.getString(R.string.australian_usage_cta))
        }
        hideLoading()
        // An error is shown only for an active service when retry is allowed; inactive services go
        // straight to the CTA and message.
        if (service.isActive() && allowRetry) {
            showError(errorMessage, false)
        }
        updateCtaAndMessage(dataUsage = dataUsage)
    }

    /**
     * True only when roaming is allowed and the feature flag is on. requireContext throws if the
     * fragment is not attached.
     */
    fun isIrTravelPassEnabled(): Boolean = NetworkUtil.isRoamingAllowed(baseFragment.requireContext())
        && baseFragment.isFeatureEnabled("services_strategic_prepaid_ir_travel_pass")

    /**
     * Starts a usage load or sets the final state directly. In travel-pass mode a suspended
     * service only gets a warning alert, and a service without the ROAMING_DAYPASS add-on gets the
     * no-IR alert. In both cases nothing is loaded.
     */
    fun loadUsage(forceRefresh: Boolean) {
        if (isIrTravelPassEnabled()) {
            binding.secondCard.setRoamingLozenge(true, LozengeView.LozengeType.NeutralEmphasis)
            if (service.isSuspended()) {
                serviceView.showAlert(
                    itemView.resources.getString(R.string.suspended_service_summary_message),
                    "WARN",
                    true
                )
            } else if (service.getAddOn("ROAMING_DAYPASS") != null) {
                prepaidViewModel.loadServiceUsage(service, forceRefresh, "Services")
            } else {
                showNoIrPurchased()
            }
            serviceView.setupCtaButtonView(baseFragment.getString(R.string.australian_usage_cta))
        } else {
            // Domestic mode loads usage only when prepaid recharge is active; otherwise it calls
            // updateCtaAndMessage with defaults, which shows the expired message.
            if (service.isPrepaidRechargeActive()) {
                prepaidViewModel.loadServiceUsage(service, forceRefresh, "Services")
            } else {
                updateCtaAndMessage()
            }
        }
    }
}
