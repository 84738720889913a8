/*
 * Shows the international roaming pack page for one prepaid service: a service header, IR usage,
 * eligible destinations and a purchase row, or a suspended or failure layout instead. onCreate
 * resolves the service from the account's holdings by the service id argument and gets the
 * recharge and usage view models. onViewCreated then wires observers, click listeners and refresh
 * actions, but only when a service was found; otherwise it shows the empty state. Usage loads only
 * for a strategic prepaid mobile service whose davinci property is true and which has a
 * ROAMING_DAYPASS addon. The observer, listener and refresh classes are handed this fragment and
 * the service, and binding, loadUsage, requestAddon and applyFailureState are reachable from
 * outside the class.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons

import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryItemType
import app.core.util.navigateWithAnim
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dalvevan.mobile.norririx.R
import app.base.BaseFragment
import app.ui.binding2.MessageRefreshBinding
import app.dashboard.cards.ServiceLookup
import app.dashboard.strategicprepaid.RechargeViewModel
import app.usage2.StrategicPrepaidUsageViewModel
import app.prepaid.strategic.addons.IrPurchaseObserver
import app.prepaid.strategic.addons.IrRoamingUsageAdapter
import app.prepaid.strategic.addons.IrUsageObserver
import app.prepaid.strategic.addons.StrategicPrepaidIRDetailFragmentArgs
import app.prepaid.strategic.addons.StrategicPrepaidIRObserver
import app.image.glide.ViewUtils
import app.ui.click.LinkUtils
import app.util.StringUtils
import com.symetia.android.myt.services.model.CustomerHolding
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.views.InlinePanelRefreshView
import app.ui.components.DrillDownData
import app.ui.components.MessageSectionData
import com.symetia.designsystem.patterns.MessageInlineView
import com.symetia.designsystem.util.DividerType
import unnamed.ServiceNavigationClickListener
import unnamed.StrategicPrepaidRefreshAction

class StrategicPrepaidIRDetailFragment : BaseFragment() {

    private var pageTag: String = ""

    /**
     * CMS key of the eligible destinations list of the current IR pack; empty until usage arrives.
     */
    @JvmField
    var countryList: String = ""
    /**
     * Stays null when the arguments are missing or no holding matches the id; then onViewCreated
     * shows the empty state, and requestAddon and navigateToRoamingDetails do nothing.
     */
    var service: Service? = null
    var usageAdapter: IrRoamingUsageAdapter? = null
    lateinit var binding: MessageRefreshBinding
    lateinit var prepaidRechargeViewModel: RechargeViewModel
    lateinit var strategicPrepaidUsageServiceViewModel: StrategicPrepaidUsageViewModel

    override fun updateTitle() {
        activity?.setTitle(getString(R.string.international_roaming_pack))
    }

    override fun getInteractionName() = "strategic_prepaid_ir_detail"

    /**
     * Switches to the error layout by disabling the alert, usage list and destination rows and
     * enabling the panel, error view and purchase row; with a null failure, only these views
     * change and the error view keeps its current type.
     */
    fun applyFailureState(failure: Failure?) {
        LinkUtils.disableViews(binding.alertMessage, binding.irDataPackUsageRecyclerView, binding.destinationTopDivider, binding.irDataPackEligibleDestinations, binding.sectionHeaderIrDataPack)
        LinkUtils.enableViews(binding.irDataPackPanel, binding.irdpErrorView, binding.purchaseCtaTopDivider, binding.purchaseIRDataPackRow)
        if (failure is Failure) {
            // A NetworkConnection failure sets the network error type; any other Failure sets the
            // server type.
            binding.irdpErrorView.setErrorType(if (failure is Failure.NetworkConnection) InlinePanelRefreshView.ErrorType.NETWORK else InlinePanelRefreshView.ErrorType.SERVER)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // The same holdings feed both findService and findGroupId, so the found service
            // carries the group or BAN id that findGroupId finds for it.
            val holdings: List<CustomerHolding>? = ServiceLookup.resolveCustomerHoldings(userAccountManager)
            val addressId = StrategicPrepaidIRDetailFragmentArgs.fromBundle(this).paramServiceId
            service = ServiceLookup.findService(holdings, addressId)
            service?.let {
                it.groupOrBanId = service?.let { it1 -> ServiceLookup.findGroupId(holdings, it1) }
            }
            StrategicPrepaidIRDetailFragmentArgs.fromBundle(this)
        }
        // Both view models are scoped to this fragment and built through the shared factory.
        prepaidRechargeViewModel = ViewModelProvider(this, viewModelFactory)[RechargeViewModel::class.java]
        strategicPrepaidUsageServiceViewModel = ViewModelProvider(this, viewModelFactory)[StrategicPrepaidUsageViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        service?.let { service ->
            strategicPrepaidUsageServiceViewModel.register(service.serviceId)
            // Removing this owner's observers before each observe means a repeated call leaves one
            // observer, not several.
            strategicPrepaidUsageServiceViewModel.liveDataByKey[service.serviceId]?.removeObservers(viewLifecycleOwner)
            strategicPrepaidUsageServiceViewModel.liveDataByKey[service.serviceId]?.observe(viewLifecycleOwner, IrUsageObserver(service, this))

            prepaidRechargeViewModel.singleEvent.removeObservers(viewLifecycleOwner)
            prepaidRechargeViewModel.singleEvent.observe(viewLifecycleOwner, IrPurchaseObserver(service, this))

            this.service?.run {
                prepaidRechargeViewModel.singleEvent.removeObservers(viewLifecycleOwner)
                prepaidRechargeViewModel.singleEvent.observe(viewLifecycleOwner, StrategicPrepaidIRObserver(this, this@StrategicPrepaidIRDetailFragment))
            }
            binding.irDataPackEligibleDestinations.setOnClickListener(ServiceNavigationClickListener(0, this, service))
            // Pull-to-refresh and the error view's refresh both run StrategicPrepaidRefreshAction
            // for this service and differ only in the first argument.
            binding.bottomRefreshLayout.observeLifecycle(viewLifecycleOwner) { StrategicPrepaidRefreshAction(0, this, service).invoke() }
            binding.irdpErrorView.onRefreshClick = { StrategicPrepaidRefreshAction(1, this, service).invoke() }
            binding.purchaseIRDataPackRow.setOnClickListener(ServiceNavigationClickListener(1, this, service))
            binding.viewAustralianUsage.setOnClickListener(ServiceNavigationClickListener(2, this, service))
            binding.manageDataUsageNotifications.setOnClickListener(ServiceNavigationClickListener(3, this, service))

            hideLoading()

            binding.serviceHeaderPanel.secondaryItem.apply {
                title = service.name
                imageIcon = ContextCompat.getDrawable(context, R.drawable.ic_contact_by_mobile)
                // Services flagged by isMsisdnService or isMsisdnTdiService show the formatted id
                // inside the service_id_format_msisdn string; others show the formatted id alone.
                subTitle = if (service.isMsisdnService || service.isMsisdnTdiService) {
                    getString(R.string.service_id_format_msisdn, StringUtils.formatServiceId(service.serviceId, service.type))
                } else {
                    StringUtils.formatServiceId(service.serviceId, service.type)
                }
            }

            // Only isMsisdnService, not the TDI flag, turns off the notification, Australian usage
            // and More rows.
            if (service.isMsisdnService) {
                LinkUtils.disableViews(binding.manageDataUsageNotifications, binding.viewAustralianUsage, binding.sectionHeaderMore)
            }

            binding.manageDataUsageNotifications.setSimpleDrillDown(
                DrillDownData(
                    getString(R.string.manage_roaming_usage_notification),
                    drillDownDividerType = DividerType.EmphasisInset.ordinal
                )
            )
            // Visibility follows the feature flag and is set for every service, after the block
            // above has run.
            ViewUtils.setVisibility(binding.manageDataUsageNotifications, isFeatureEnabled("services_strategic_prepaid_ir_manage_notifications"))

            // A suspended service shows a warning strip with no click action, turns off every IR
            // pack section and loads no usage.
            if (service.isSuspended()) {
                binding.alertMessage.setOnClickListener(null)
                binding.alertMessage.setContentForMessage(
                    MessageSectionData(
                        messageDescription = getString(R.string.suspended_service_summary_message),
                        stripType = MessageInlineView.StripType.STRIP_WARNING.ordinal
                    )
                )
                ViewUtils.show(binding.alertMessage)
                LinkUtils.disableViews(
                    binding.sectionHeaderIrDataPack,
                    binding.irDataPackPanel,
                    binding.destinationTopDivider,
                    binding.irDataPackEligibleDestinations,
                    binding.purchaseCtaTopDivider,
                    binding.purchaseIRDataPackRow
                )
            } else {
                // Usage loads only when all three checks pass; for example, a davinci strategic
                // prepaid mobile with no ROAMING_DAYPASS addon falls to applyFailureState(null)
                // and gets the error layout with no error type set.
                service.takeIf {
                        it.davinci && it.isStrategicPrepaidMobile()
                    }
                    ?.takeIf {
                        it.getAddOn("ROAMING_DAYPASS") != null
                    }
                    ?.also { service2 ->
                        LinkUtils.enableViews(binding.sectionHeaderIrDataPack, binding.irDataPackPanel)
                        loadUsage(service2)
                    } ?: applyFailureState(null as Failure?)
            }
            // Tracked for suspended and active services alike, but not when no service was
            // resolved.
            analyticsTracker.trackScreenLoaded(screenName = "IR - International Roaming")
        } ?: showEmptyState()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        return MessageRefreshBinding.inflate(inflater, parent, attachToRoot).also {
            binding = it
        }
    }

    /**
     * Pull-to-refresh is off by default, and every request carries the same fixed tag.
     */
    fun loadUsage(service: Service, isPullToRefresh: Boolean = false) {
        strategicPrepaidUsageServiceViewModel.loadServiceUsage(service, isPullToRefresh, "StrategicPrepaidIRUsage")
    }

    /**
     * Sends a recharge request with the "Services" and "ADDON" arguments; without a resolved
     * service, nothing happens.
     */
    internal fun requestAddon() {
        service?.let {
            prepaidRechargeViewModel.requestRecharge(it, "Services", "ADDON")
        }
    }

    companion object {
        /**
         * Opens the prepaid service summary on its extras, where an IR pack is bought; nothing
         * happens until a service has been resolved.
         */
        @JvmStatic
        fun navigateToRoamingDetails(fragment: StrategicPrepaidIRDetailFragment) {
            fragment.service?.let { service ->
                fragment.findNavController().navigateWithAnim(
                    R.id.serviceSummaryPrepaidContainerDest,
                    Bundle().apply {
                        // The service goes in as a Parcelable, and the summary item type goes in
                        // as a Serializable under a separate key.
                        putParcelable("param_service", service)
                        putSerializable("direct_view_type", ServiceSummaryItemType.STRATEGIC_PREPAID_EXTRA)
                    }
                )
            }
        }
    }
}
