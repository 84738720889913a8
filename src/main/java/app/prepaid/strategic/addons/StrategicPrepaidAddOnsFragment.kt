/*
 * Shows a prepaid service's add-ons as a two-row list: row 0 holds the applied add-ons taken from
 * usage data, and row 1 holds the available add-ons taken from an offers response. onViewCreated
 * resolves the summary model, seeds both rows with EMPTY placeholders, attaches three view models
 * to the shared helper and registers the event and refresh callbacks. updateCmsContent, and the
 * refresh callback once initialLoadDone is true, call loadAddOns, which requests usage and offers
 * through the helper. Observer classes then call back into updateAppliedAddOns or refreshOffers;
 * each rebuilds one row of addOnItems by index and notifies the adapter at that position.
 */
package app.prepaid.strategic.addons

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.account.login.AbstractSignInFragment
import app.cache.cms.CmsTextMap
import app.core.util.getServiceLastUpdatedText
import app.dashboard.strategicprepaid.RechargeViewModel
import app.factory.repository.dispatch.OffersV2Query
import app.service.summary.ui.ServiceSummaryDataHelper
import app.ui.binding2.SignInRefreshBinding
import app.ui.click.LinkUtils
import app.usage2.StrategicPrepaidUsageViewModel
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons.StrategicPrepaidItemType
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryDataModel
import com.dalvevan.mobile.norririx.util.ChromeTabLaunchCodes
import com.dalvevan.mobile.norririx.views.SignInFooter
import com.symetia.android.myt.services.model.OffersV2Response
import com.symetia.android.myt.services.model.PrepaidOmnitureData
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.StrategicPrepaidAvailableAddOns
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage
import com.symetia.android.myt.services.model.StrategicPrepaidItems
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout

class StrategicPrepaidAddOnsFragment : AbstractSignInFragment() {

    lateinit var serviceSummaryDataHelper: ServiceSummaryDataHelper
    lateinit var service: Service
    private lateinit var binding: SignInRefreshBinding
    private var serviceSummaryDataModel: ServiceSummaryDataModel? = null
    /**
     * Read only in the refresh callback: until it is true, a pull-to-refresh gesture does not
     * reload add-ons.
     */
    var initialLoadDone = false
    var availableLoadDone = false

    private val appliedAddOnItems: ArrayList<StrategicPrepaidItems> = ArrayList()
    /**
     * Index 0 is the applied row and index 1 is the available row. Both entries must exist before
     * the update methods assign by index, or the assignment throws IndexOutOfBoundsException.
     */
    private val addOnItems: MutableList<StrategicPrepaidAddOnsVO> = mutableListOf()
    private val availableAddOns: ArrayList<StrategicPrepaidAvailableAddOns> = ArrayList()

    private var offersResponse: OffersV2Response? = null
    private var dataUsage: StrategicPrepaidDataUsage? = null
    private lateinit var availableAddOnItem: StrategicPrepaidAddOnsVO
    private lateinit var appliedAddOnItem: StrategicPrepaidAddOnsVO
    var omnitureData: PrepaidOmnitureData = PrepaidOmnitureData()
    /**
     * Copied into each row object when the row is built, so a change only shows after the next row
     * update.
     */
    var isNetworkError = false

    override fun getInteractionName(): String {
        return "strategic_prepaid_add_ons"
    }

    override fun getScreenName(): String {
        return getString(R.string.strategic_prepaid_addons)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serviceSummaryDataHelper = ServiceSummaryDataHelper(this)
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.trackScreenLoaded(
            screenName = "Mobile summary - Extras",
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Keeps the model already held when the helper resolves nothing from the arguments.
            val newModel = serviceSummaryDataHelper.resolveSummaryModel(it, serviceSummaryDataModel)
            if (newModel != null) {
                serviceSummaryDataModel = newModel
            }
        }
        val summary = serviceSummaryDataModel
        // Returns before any view model or observer is wired, so the MSISDN set-up below also runs
        // only when a summary exists.
        if (summary == null) {
            showEmptyState()
            return
        } else {
            service = summary.service
            // Placeholder rows for the applied and the available add-ons
            val emptyItem = StrategicPrepaidAddOnsVO(
                StrategicPrepaidItemType.EMPTY,
                service = service,
                isLoggedIn = userAccountManager.hasAuthState()
            )
            // The same placeholder object fills both indices so the list has two rows from the
            // start; the update methods later replace each row on its own.
            addOnItems.add(emptyItem)
            addOnItems.add(emptyItem)
            // These view models are scoped to this fragment and reached through the helper;
            // loadAddOns and requestOffers depend on them, so they must be set before any load.
            serviceSummaryDataHelper.strategicPrepaidUsageServiceViewModel = ViewModelProvider(this, viewModelFactory).get(StrategicPrepaidUsageViewModel::class.java)
            serviceSummaryDataHelper.offerApiV2ViewModel = ViewModelProvider(this, viewModelFactory).get(OffersV2Query::class.java)
            serviceSummaryDataHelper.prepaidRechargeViewModel = ViewModelProvider(this, viewModelFactory).get(RechargeViewModel::class.java)
            loadCmsKeys("services")
            eventViewModel.eventLiveData.observe(viewLifecycleOwner, PrepaidEventObserver(this))
            // Pull-to-refresh passes true so the helper can treat the request as user-driven.
            binding.refreshLayout.observeLifecycle(viewLifecycleOwner) {
                if (initialLoadDone) {
                    loadAddOns(true)
                }
            }
        }
        if (service.isMsisdnService) {
            LinkUtils.enableViews(binding.titleText, binding.subtitleText, binding.signInFooter)
            bindSignInFooter(binding.signInFooter, R.string.sign_in_balance_unauth_info)
            binding.subtitleText.text = getString(R.string.do_more_with_your_prepaid)
            binding.titleText.text = getString(R.string.prepaid_msisdn_info)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        // Inflates without attaching and adds the view manually when asked; in that case parent
        // must be non-null or the !! throws.
        val view = inflater.inflate(R.layout.fragment_strategic_prepaid_addons, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // missingId always holds the ID being looked up next, so the exception names the first
        // required view that is absent. A binding is returned only when all six views are found.
        var missingId = R.id.dividerView
        val dividerView = view.findViewById<View>(R.id.dividerView)
        if (dividerView != null) {
            missingId = R.id.extrasBottomView
            val extrasBottomView = view.findViewById<SignInFooter>(R.id.extrasBottomView)
            if (extrasBottomView != null) {
                missingId = R.id.msisdnInfoTextView
                val msisdnInfoTextView = view.findViewById<TextView>(R.id.msisdnInfoTextView)
                if (msisdnInfoTextView != null) {
                    missingId = R.id.msisdnTitleTextView
                    val msisdnTitleTextView = view.findViewById<TextView>(R.id.msisdnTitleTextView)
                    if (msisdnTitleTextView != null) {
                        missingId = R.id.refreshLayout
                        val refreshLayout = view.findViewById<SymetiaSwipeToRefreshLayout>(R.id.refreshLayout)
                        if (refreshLayout != null) {
                            missingId = R.id.strategicPrepaidAddOnsRecyclerView
                            val recyclerView = view.findViewById<RecyclerView>(R.id.strategicPrepaidAddOnsRecyclerView)
                            if (recyclerView != null) {
                                // The layout root must be a RelativeLayout, or this cast throws
                                // ClassCastException.
                                binding = SignInRefreshBinding(
                                    view as RelativeLayout,
                                    dividerView,
                                    extrasBottomView,
                                    msisdnInfoTextView,
                                    msisdnTitleTextView,
                                    refreshLayout,
                                    recyclerView
                                )
                                return binding
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a return from the purchase add-on flow triggers a refresh. The guard skips it if
        // onCreate has not yet set the helper.
        if (requestCode == ChromeTabLaunchCodes.PURCHASE_ADDON_CLICK_CODE.code) {
            if (::serviceSummaryDataHelper.isInitialized) {
                serviceSummaryDataHelper.refreshStrategicPrepaid(true)
            }
        }
    }

    override fun getDestinationId(): Int {
        return 0
    }

    fun loadAddOns(isPullToRefreshRequest: Boolean = false) {
        // With an active recharge, usage is refreshed and the LiveData keyed by this service ID is
        // observed. Removing earlier observers first keeps repeated loads from stacking callbacks.
        // Otherwise the applied row is drawn with no data and no loader.
        if (service.isPrepaidRechargeActive()) {
            serviceSummaryDataHelper.refreshStrategicPrepaid(isPullToRefreshRequest)
            serviceSummaryDataHelper.strategicPrepaidUsageServiceViewModel.liveDataByKey[service.serviceId]?.removeObservers(viewLifecycleOwner)
            serviceSummaryDataHelper.strategicPrepaidUsageServiceViewModel.liveDataByKey[service.serviceId]?.observe(
                viewLifecycleOwner,
                AppliedAddOnsObserver(binding, this)
            )
        } else {
            updateAppliedAddOns()
        }

        // Offers are requested only for active services that have a valid recharge or no travel pass
        val hasSkippedLatestOffers = when {
            !service.isActive() -> true
            service.isPrepaidRechargeValid() -> false
            !service.isPrepaidRechargeValid() && service.getAddOn("TRAVEL_PASS") != null -> true
            else -> false
        }

        if (hasSkippedLatestOffers) {
            // The skipped path redraws the available row from the last cached response; on the
            // first load that is null, which gives an empty list.
            updateAppliedAddOns()
            refreshOffers(offersResponse)
        } else {
            requestOffers(isPullToRefreshRequest)
            // The loader is shown before the observers are attached so the row is busy until
            // AvailableAddOnsObserver reports back.
            showLoading()
            serviceSummaryDataHelper.offerApiV2ViewModel.singleEvent.observe(
                viewLifecycleOwner,
                AvailableAddOnsObserver(binding, this)
            )
            serviceSummaryDataHelper.prepaidRechargeViewModel.singleEvent.observe(viewLifecycleOwner, RechargeResultObserver(this))
        }
    }

    /**
     * Flattens every category's available add-ons into one list, in response order; a null
     * response or null add-on data gives an empty list. This writes only index 1 and does not
     * notify the adapter, so callers must call updateAdapter(1).
     */
    private fun updateAvailableAddOns(loading: Boolean = false, isError: Boolean = false, lastUpdatedText: String? = null, isLongCache: Boolean? = null) {
        availableAddOns.clear()
        offersResponse?.strategicPrepaidAddOnData?.forEach {
            it.categoryTypes.forEach { categoryType ->
                categoryType.availableAddOns.forEach { availableAddOn ->
                    availableAddOns.add(availableAddOn)
                }
            }
        }
        // The row holds the availableAddOns list itself, which the next call clears and refills.
        availableAddOnItem = StrategicPrepaidAddOnsVO(
            StrategicPrepaidItemType.AVAILABLE_ADDONS,
            strategicPrepaidAvailableAddOns = availableAddOns,
            service = service,
            isLoggedIn = userAccountManager.hasAuthState(),
            showLoader = loading,
            showError = isError,
            isNetworkError = this.isNetworkError,
            lastUpdatedText = lastUpdatedText,
            longCacheData = isLongCache
        )
        addOnItems[1] = availableAddOnItem
    }

    /**
     * A null success clears the stored usage, so the row falls back to an empty list, an empty
     * last-updated text and longCacheData false. This also hides the refresh progress, ending a
     * pull-to-refresh.
     */
    internal fun updateAppliedAddOns(success: StrategicPrepaidDataUsage? = null, isLoading: Boolean = false, isError: Boolean = false) {
        this.dataUsage = success
        appliedAddOnItems.clear()
        this.dataUsage?.prepaidUsageBalance?.addonUsageSummary?.let {
            appliedAddOnItems.addAll(it)
        }
        // The row is rebuilt only while the summary model has a service; otherwise the previous
        // appliedAddOnItem is reused at index 0.
        serviceSummaryDataModel?.service?.let {
            appliedAddOnItem = StrategicPrepaidAddOnsVO(
                StrategicPrepaidItemType.APPLIED_ADDONS,
                appliedAddOnItems,
                service = it,
                isLoggedIn = userAccountManager.hasAuthState(),
                showLoader = isLoading,
                showError = isError,
                isNetworkError = this.isNetworkError,
                lastUpdatedText = this.dataUsage?.getServiceLastUpdatedText(requireContext()) ?: "",
                longCacheData = this.dataUsage?.isLongCacheData() ?: false
            )
        }
        addOnItems[0] = appliedAddOnItem
        updateAdapter(0)
        binding.refreshLayout.hideProgress()
    }

    internal fun refreshOffers(offersV2Response: OffersV2Response? = null, isLoading: Boolean = false, isError: Boolean = false) {
        // A null argument overwrites the cached response, so a later skipped load shows no offers.
        offersResponse = offersV2Response
        updateAvailableAddOns(
            isLoading,
            isError,
            offersV2Response?.getServiceLastUpdatedText(requireContext()),
            offersV2Response?.isLongCacheData()
        )
        updateAdapter(1)
    }

    fun requestOffers(isPullToRefreshRequest: Boolean) {
        // Falls back to "PREPAID_MOBILE" when the nickname service type is null or empty; for
        // example, "" gives "PREPAID_MOBILE".
        val serviceType = service.nickNameServiceType?.takeIf { it.isNotEmpty() } ?: "PREPAID_MOBILE"
        serviceSummaryDataHelper.requestOffersV2(service.serviceId, serviceType, "StrategicPrepaidAddons", service.isMsisdnService, isPullToRefreshRequest)
    }

    /**
     * The first call creates the adapter with the whole list, which draws both rows, including any
     * placeholder still at the other index. Later calls hand over the list again and redraw only
     * the changed position.
     */
    private fun updateAdapter(position: Int) {
        binding.recyclerView.apply {
            if (adapter != null) {
                val adapter = this.adapter as StrategicAddOnsAdapter
                adapter.items = addOnItems
                adapter.notifyItemChanged(position)
            } else {
                layoutManager = LinearLayoutManager(context)
                // The travel pass feature flag is read once, when the adapter is created.
                adapter = StrategicAddOnsAdapter(addOnItems, eventViewModel, isFeatureEnabled("services_strategic_prepaid_ir_travel_pass"))
            }
        }
    }

    override fun updateCmsContent(cmsContentReader: CmsTextMap) {
        super.updateCmsContent(cmsContentReader)
        // Each CMS update triggers a full load marked as not user-driven.
        loadAddOns()
    }

    /**
     * Errors are reported under the same screen name that onResume uses for the screen-loaded
     * event.
     */
    internal fun trackExtrasError(error: Failure?, fullErrorDescription: String?) {
        analyticsTracker.trackError(
            screenName = "Mobile summary - Extras",
            errorLabel = fullErrorDescription,
            error = error
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
