/*
 * Lists the prepaid recharge transactions for one service, with pull-to-refresh and per-row
 * receipt and tax-invoice PDFs. onCreate obtains three fragment-scoped view models. onViewCreated
 * sets the date window, starts a load, wires refresh and retry to forced reloads, and attaches
 * observers for the history result and both PDF events. renderHistory takes the fragment as a
 * parameter; it updates the last-updated view and then shows either an empty state or a
 * RechargeHistoryAdapter whose clicks open a cached PDF or request one. binding and the view
 * models are lateinit, so createBinding and onCreate must run before anything uses them.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid

import java.io.File
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.billing.payment.DigitalReceiptLoader
import app.billing.payment.TaxInvoiceDownloader
import app.core.util.getServiceLastUpdatedText
import app.core.util.openPdf
import app.dashboard.strategicprepaid.DigitalReceiptObserver
import app.dashboard.strategicprepaid.RechargeHistoryAdapter
import app.dashboard.strategicprepaid.RechargeHistoryFragmentArgs
import app.dashboard.strategicprepaid.RechargeHistoryObserver
import app.dashboard.strategicprepaid.RechargeHistoryViewModel
import app.dashboard.strategicprepaid.TaxInvoiceObserver
import app.ui.binding2.RefreshableListBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.RechargeHistoryModel
import com.symetia.android.myt.views.InformationPanelView
import com.symetia.android.myt.views.LastUpdatedStatusPullDownToRefreshView
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout
import java.util.Calendar
import java.util.Date

class RechargeHistoryFragment : BaseFragment() {

    companion object {
        /**
         * A null model skips the last-updated update and leaves the list untouched, but the final
         * screen-load event is still tracked.
         */
        fun renderHistory(fragment: RechargeHistoryFragment, rechargeHistoryModel: RechargeHistoryModel?) {
            rechargeHistoryModel?.also { model ->
                fragment.binding.refreshView.setLastUpdated(
                    model.getServiceLastUpdatedText(
                        fragment.requireContext()
                    ),
                    model.isLongCacheData()
                )
            }

            // A null transaction list changes no views. An empty list tracks a screen load with a
            // component name and then, at the end of the method, one without, so it records two
            // loads.
            val history = rechargeHistoryModel?.rechargeTransactions
            if (history != null) {
                when {
                    history.isEmpty() -> {
                        fragment.showEmptyState(
                            heading = fragment.getString(R.string.nothing_to_see_here_title),
                            description = fragment.getString(R.string.recharge_history_empty_description)
                        )
                        fragment.analyticsTracker.trackScreenLoaded(
                            screenName = fragment.resources.getString(R.string.recharge_history),
                            componentName = fragment.resources.getString(R.string.nothing_to_see_here)
                        )
                    }

                    else -> {
                        // Can be null, in which case a null full-authority flag is passed to the
                        // adapter.
                        val userAccountAndProfiles = fragment.userAccountManager.accountAndProfiles
                        fragment.binding.recyclerView.adapter = RechargeHistoryAdapter(
                            isFullAuthorityOrAccountOwner = userAccountAndProfiles?.isFullAuthorityOrAccountOwner,
                            rechargeTransactions = history,
                            canShowInvoice = fragment.isFeatureEnabled("recharge_history_tax_invoice"),
                            hideDetails = fragment.isFeatureEnabled("recharge_history_legacy_tax_invoice")).apply {

                            // Receipts are cached under the transaction id, while the invoice
                            // callback below uses the recharge id.
                            onReceiptDetailsClick = { transactionId ->
                                openCachedPdfOrRequest(fragment, transactionId, "Receipt") { file, accountUuid ->
                                    fragment.digitalReceiptPdfViewModel.requestTransactionDetails(transactionId, accountUuid, file)
                                }
                            }
                            onTaxInvoiceClick = { rechargeId ->
                                openCachedPdfOrRequest(fragment, rechargeId, "Tax invoice") { file, accountUuid ->
                                    fragment.taxInvoicePdfViewModel.requestTaxInvoicePdf(rechargeId, accountUuid, file)
                                }
                            }
                        }
                        // Loading is hidden only on this non-empty path; the empty path relies on
                        // showEmptyState.
                        fragment.hideLoading()
                    }
                }
            }
            fragment.analyticsTracker.trackScreenLoaded(
                screenName = fragment.resources.getString(R.string.recharge_history)
            )
        }

        /**
         * A PDF already in the cache directory under "<id>.pdf" opens at once; otherwise request fetches it
         * into that file. The action is tracked either way.
         */
        private fun openCachedPdfOrRequest(
            fragment: RechargeHistoryFragment,
            id: String,
            actionName: String,
            request: (File, String) -> Unit
        ) {
            // For an id of "R42" the file is cacheDir/R42.pdf, and a request gets that same File
            // to fill in.
            val file = File(fragment.requireContext().cacheDir, "$id.pdf")
            if (file.exists()) {
                openPdf(fragment.requireContext(), file)
            } else {
                // The account uuid is re-read from the navigation arguments on each click;
                // requireArguments throws if the fragment has no arguments.
                request(file, RechargeHistoryFragmentArgs.fromBundle(fragment.requireArguments()).accountUuid)
            }
            fragment.analyticsTracker.trackAction(
                screenName = fragment.getString(R.string.recharge_history),
                actionName = actionName
            )
        }

        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: RefreshableListBinding

    lateinit var rechargeHistoryViewModel: RechargeHistoryViewModel
    lateinit var digitalReceiptPdfViewModel: DigitalReceiptLoader
    lateinit var taxInvoicePdfViewModel: TaxInvoiceDownloader

    override fun getScreenName() = "recharge_history"

    override fun updateTitle() {
        activity?.title = resources.getString(R.string.recharge_history)
    }

    /**
     * The dates are read from the view model, so onViewCreated sets startDate and endDate before
     * the first call. forceRefresh is true only for pull-to-refresh and retry.
     */
    fun loadHistory(serviceId: String, accountUuid: String, isRefreshEvent: Boolean) {
        rechargeHistoryViewModel.requestData(
            request =
                mapOf(
                    "accountUuid" to accountUuid,
                    "serviceId" to serviceId,
                    "startDate" to rechargeHistoryViewModel.startDate,
                    "endDate" to rechargeHistoryViewModel.endDate,
                    "source-context" to "RechargeHistory"),
            forceRefresh = isRefreshEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the providers are scoped to this fragment, the same view model instances are
        // returned across configuration changes.
        rechargeHistoryViewModel =
            ViewModelProvider(this, viewModelFactory).get(RechargeHistoryViewModel::class.java)
        digitalReceiptPdfViewModel =
            ViewModelProvider(this, viewModelFactory).get(DigitalReceiptLoader::class.java)
        taxInvoicePdfViewModel =
            ViewModelProvider(this, viewModelFactory).get(TaxInvoiceDownloader::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag selects the window size: 730 days back when it is on, 183 days back otherwise,
        // ending at the current date.
        val isMonths24 = isFeatureEnabled("services_strategic_prepaid_recharge_history_24_months")
        rechargeHistoryViewModel.endDate = rechargeHistoryViewModel.formatDate(Date())
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -(if (isMonths24) 730 else 183))
        rechargeHistoryViewModel.startDate = rechargeHistoryViewModel.formatDate(calendar.time)

        val serviceId =
            RechargeHistoryFragmentArgs.fromBundle(requireArguments()).serviceId
        val accountUUID =
            RechargeHistoryFragmentArgs.fromBundle(requireArguments()).accountUuid

        // The first load is not forced, so the view model may answer from its cache.
        loadHistory(serviceId, accountUUID, isRefreshEvent = false)

        // A pull-to-refresh forces a reload but, unlike retry, records no action.
        binding.refreshLayout.setOnRefreshListener {
            loadHistory(serviceId, accountUUID, isRefreshEvent = true)
        }

        // Retry both forces a reload and tracks a "Refresh" action.
        setRetryAction {
            loadHistory(serviceId, accountUUID, isRefreshEvent = true)
            analyticsTracker.trackAction(
                screenName = getString(R.string.recharge_history),
                actionName = "Refresh"
            )
        }

        // Observers are bound to the view lifecycle, so they detach when the view is destroyed and
        // are attached again on recreation.
        rechargeHistoryViewModel.mutableResult.observe(viewLifecycleOwner,
            RechargeHistoryObserver(
                fragment = this
            )
        )

        digitalReceiptPdfViewModel.singleEvent.observe(viewLifecycleOwner,
            DigitalReceiptObserver(
                fragment = this
            )
        )

        taxInvoicePdfViewModel.singleEvent.observe(viewLifecycleOwner,
            TaxInvoiceObserver(
                fragment = this
            )
        )
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding {
        val inflate = layoutInflater.inflate(
            R.layout.fragment_recharge_history,
            viewGroup,
            false
        )
        if (attachToParent) viewGroup?.addView(inflate)
        // Id of the first required view that could not be found
        var missingId = R.id.alertRechargeDelayDisclaimer
        // The checks are nested, so finding every view in turn is what reaches the binding; the
        // first missing one falls through to the exception below.
        val disclaimerText = inflate.findViewById<InformationPanelView>(R.id.alertRechargeDelayDisclaimer)
        if (disclaimerText != null) {
            missingId = R.id.lastUpdatedView
            val lastUpdatedView = inflate.findViewById<LastUpdatedStatusPullDownToRefreshView>(R.id.lastUpdatedView)
            if (lastUpdatedView != null) {
                missingId = R.id.rechargeHistoryRecyclerview
                val recyclerView = inflate.findViewById<RecyclerView>(R.id.rechargeHistoryRecyclerview)
                if (recyclerView != null) {
                    missingId = R.id.rechargeHistoryTitle
                    val rechargeHistoryTitle = inflate.findViewById<TextView>(R.id.rechargeHistoryTitle)
                    if (rechargeHistoryTitle != null) {
                        missingId = R.id.refreshLayout
                        val swipeRefresh = inflate.findViewById<SymetiaSwipeToRefreshLayout>(R.id.refreshLayout)
                        if (swipeRefresh != null) {
                            // The cast requires the layout root to be a ConstraintLayout.
                            this.binding = RefreshableListBinding(
                                inflate as ConstraintLayout,
                                disclaimerText,
                                lastUpdatedView,
                                recyclerView,
                                rechargeHistoryTitle,
                                swipeRefresh)
                            return this.binding
                        }
                    }
                }
            }
        }
        val missingName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingName")
    }
}
