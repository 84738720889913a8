/*
 * Resolves and rebuilds the ServiceSummaryDataModel for a fragment and lazily obtains the view
 * models the summary screens use for usage, recharge and offers. resolveSummaryModel must run
 * first, because refreshStrategicPrepaid, requestPrepaidRecharge and refreshFromHoldings read the
 * model it sets. View models come from a ViewModelProvider scoped to the fragment and its factory,
 * so repeated lookups return that fragment's same instances. Some view models, including
 * offerApiV2ViewModel, are never set here and are assigned by callers.
 */
package app.service.summary.ui

import com.symetia.android.myt.services.model.OffersV2Request
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.caldador.CaldaDorOffersViewModel
import app.base.BaseFragment
import app.dashboard.cards.ServiceLookup
import app.dashboard.cards.UserAccountQuery
import app.dashboard.strategicprepaid.PrepaidOrdersViewModel
import app.dashboard.strategicprepaid.RechargeViewModel
import app.factory.repository.dispatch.OffersV2Query
import app.factory.repository.query.MediaOffersViewModel
import app.msisdn.accounts.CustomerHoldingsSearch
import app.usage2.StrategicPrepaidUsageViewModel
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryDataModel
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryItemType
import com.symetia.android.myt.services.model.CustomerHolding
import com.symetia.android.myt.services.model.Service

class ServiceSummaryDataHelper(val fragment: BaseFragment) {

    val userAccountHolder = fragment.userAccountManager

    /**
     * Holds the last model resolved or rebuilt; reading it before resolveSummaryModel sets it
     * throws.
     */
    lateinit var serviceSummaryDataModel: ServiceSummaryDataModel
    private var offersViewModel: MediaOffersViewModel? = null
    lateinit var prepaidRechargeViewModel: RechargeViewModel
    lateinit var strategicPrepaidUsageServiceViewModel: StrategicPrepaidUsageViewModel

    lateinit var offerApiV2ViewModel: OffersV2Query
    var servicesViewModel: UserAccountQuery? = null
    lateinit var prepaidGetOrdersViewModel: PrepaidOrdersViewModel
    var msisdnCustomerHoldingsViewModel: CustomerHoldingsSearch? = null
    lateinit var caldaDorOffersViewModel: CaldaDorOffersViewModel

    /**
     * The add-on offers view model, once a screen has set it.
     */
    val addOnsViewModel: OffersV2Query?
        get() = if (::offerApiV2ViewModel.isInitialized) offerApiV2ViewModel else null

    /**
     * Lets callers check this lateinit before reading it, since this class never sets it.
     */
    fun isPrepaidGetOrdersViewModelInitialized() = ::prepaidGetOrdersViewModel.isInitialized

    fun isCaldaDorOffersViewModelInitialized() = ::caldaDorOffersViewModel.isInitialized

    fun refreshStrategicPrepaid(forceRefresh: Boolean) {
        // Created on the first call and reused afterwards.
        if (!::strategicPrepaidUsageServiceViewModel.isInitialized) {
            strategicPrepaidUsageServiceViewModel = ViewModelProvider(fragment, fragment.viewModelFactory).get(
                StrategicPrepaidUsageViewModel::class.java
            )
        }
        val viewModel = strategicPrepaidUsageServiceViewModel

        val service = serviceSummaryDataModel.service
        // Usage loads only for services with an active prepaid recharge; otherwise the call only
        // makes sure the view model exists.
        if (service.isPrepaidRechargeActive()) {
            viewModel.loadServiceUsage(service, forceRefresh, "StrategicPrepaid")
        }
    }

    fun resolveSummaryModel(
        args: Bundle,
        existingModel: ServiceSummaryDataModel? = null
    ): ServiceSummaryDataModel? {

        // A missing or wrongly typed value gives null rather than throwing.
        val directViewType = args["direct_view_type"] as? ServiceSummaryItemType

        // Sources are tried in order: an existing model, then a parcelled model, then a parcelled
        // Service, then a service ID looked up in the holdings. For example, arguments holding
        // both a model and a service ID use the model.
        when {

            existingModel != null -> {
                serviceSummaryDataModel = existingModel
            }

            args.containsKey("service_summary_data_model") -> {
                // If the key is present but holds null, this throws.
                serviceSummaryDataModel = args.getParcelable<ServiceSummaryDataModel>("service_summary_data_model")!!
            }

            args.containsKey("param_service") -> {
                val service = args.getParcelable<Service>("param_service")!!
                serviceSummaryDataModel = buildSummaryModel(service, directViewType)
            }

            args.containsKey("param_service_id") -> {
                val holdings = ServiceLookup.resolveCustomerHoldings(userAccountHolder)
                val serviceId = args.getString("param_service_id") as String
                // An ID that is not in the holdings leaves the model unchanged, so a model set by
                // an earlier call on this helper is still returned.
                ServiceLookup.findService(holdings, serviceId)?.let {
                    serviceSummaryDataModel = buildSummaryModel(it, directViewType)
                }
            }
        }
        // Null only when no branch has set a model, on this call or an earlier one.
        return if (::serviceSummaryDataModel.isInitialized) serviceSummaryDataModel else null
    }

    fun requestOffers() {
        // Reuses the cached view model, fetching and caching it on first use.
        val viewModel = offersViewModel
            ?: ViewModelProvider(fragment, fragment.viewModelFactory)
                .get(MediaOffersViewModel::class.java)
                .also { offersViewModel = it }

        viewModel.requestData()
    }

    /**
     * The category defaults to RECHARGE, and the call needs a model already resolved for the
     * service.
     */
    fun requestPrepaidRecharge(category: String = "RECHARGE") {
        if (!::prepaidRechargeViewModel.isInitialized) {
            prepaidRechargeViewModel = ViewModelProvider(fragment, fragment.viewModelFactory)
                .get(RechargeViewModel::class.java)
        }

        prepaidRechargeViewModel.requestRecharge(serviceSummaryDataModel.service, "ServiceSummary", category)
    }


    /**
     * Requests the strategic add-on offers of a service through offerApiV2ViewModel.
     */
    fun requestOffersV2(serviceId: String, serviceType: String, source: String, isMsisdnService: Boolean, forceRefresh: Boolean) {
        offerApiV2ViewModel.requestData(
            OffersV2Request(serviceId, serviceType, null, "STRATEGIC", isMsisdnService, source),
            forceRefresh
        )
    }

    private fun buildSummaryModel(
        service: Service,
        directViewType: ServiceSummaryItemType?
    ): ServiceSummaryDataModel {

        val summary = ServiceSummaryDataModel(
            service = service,
            customerId = ServiceLookup.findCustomerId(
                userAccountHolder,
                service
            )
        )

        // Subscription, group and suspension are filled only when holdings resolve; otherwise they
        // keep the model's defaults.
        ServiceLookup.resolveCustomerHoldings(userAccountHolder)
            ?.let { holdings ->

                summary.subscription =
                    ServiceLookup.findDavinciSubscription(holdings, service)

                summary.groupByIdOrBan =
                    ServiceLookup.findGroupId(holdings, service)

                // Suspended when a davinci service's subscription status is SUSPENDED, or when the
                // service's own status is. For example, a non-davinci service with status
                // SUSPENDED counts as suspended without any subscription lookup.
                summary.isServiceSuspended =
                    (service.davinci &&
                            ServiceLookup.findDavinciSubscription(holdings, service)?.status == "SUSPENDED") ||
                            (service.status == "SUSPENDED")
            }

        summary.accountUUid =
            ServiceLookup.findAccountUuid(userAccountHolder, service)

        summary.customerId =
            ServiceLookup.findCustomerId(userAccountHolder, service)

        // Takes the first bundle, across all holdings and service collections, that contains a
        // service with the same ID; the result is null if none matches or profiles are missing.
        val bundle = userAccountHolder
            .accountAndProfiles
            ?.customerHoldings
            ?.customerHoldings
            ?.flatMap { it.servicesCollection }
            ?.flatMap { it.serviceBundles }
            ?.firstOrNull { bundle ->
                bundle.services.any { it.serviceId == service.serviceId }
            }

        summary.serviceBundle = bundle
        // The direct view type travels on the model so that the fragment can consume it once.
        summary.directViewType = directViewType

        return summary
    }

    fun refreshFromHoldings(
        holdings: List<CustomerHolding>
    ): ServiceSummaryDataModel {

        // A model must already be resolved, or this lateinit read throws.
        val existing = serviceSummaryDataModel

        ServiceLookup.findService(holdings, existing.service.serviceId)
            ?.let {
                // The rebuilt model drops the direct view type. If the service is no longer in the
                // holdings, the existing model is returned unchanged.
                serviceSummaryDataModel =
                    buildSummaryModel(it, null)
            }

        return serviceSummaryDataModel
    }
}
