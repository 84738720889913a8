/*
 * Base for service-summary screens. It resolves a ServiceSummaryDataModel from the fragment
 * arguments through ServiceSummaryDataHelper, then leaves binding and refreshing to subclasses
 * through bindSummaryViews, onSummaryModelBound and refreshSummaryViews. Loading starts in
 * onViewCreated, either at once or after a fetch through useCaseViewModel, and onLoginComplete
 * reloads and refreshes. Customer holdings survive recreation by being written to the instance
 * state bundle under "customer_holdings" and restored in onCreate.
 */
package app.service.summary.ui

import android.os.Bundle
import android.view.View
import app.account.login.AbstractSignInFragment
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.NavMenu
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryDataModel
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryItemType
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.util.NetworkUtil

abstract class BaseServiceSummaryFragment : AbstractSignInFragment() {
    /**
     * Unset until loadSummaryData resolves a model, and reading it earlier throws, so check
     * hasSummaryData first.
     */
    lateinit var serviceSummaryDataModel: ServiceSummaryDataModel
    /**
     * Copy of the model's direct view type, taken on each load that finds a model.
     */
    var directViewType: ServiceSummaryItemType? = null
    lateinit var serviceSummaryDataHelper: ServiceSummaryDataHelper

    override fun getScreenName(): String {
        return getString(R.string.balance_title)
    }

    override fun getDestinationId(): Int {
        return NavMenu.SERVICES.id
    }

    override fun onLoginComplete() {
        // Loads before refreshing so that refreshSummaryViews sees the resolved model.
        loadSummaryData()
        refreshSummaryViews()
    }

    open fun getSummaryTitle(): String {
        // Falls back to the generic mobile title while no model is loaded, for example when
        // onActivityCreated runs before loadSummaryData.
        return if (hasSummaryData()) String.format(
            resources.getString(R.string.service_summary_title),
            serviceSummaryDataModel.service.name
        )
        else resources.getString(R.string.mobile_summary)
    }

    fun hasSummaryData(): Boolean {
        return ::serviceSummaryDataModel.isInitialized
    }

    abstract fun bindSummaryViews()

    fun loadSummaryData() {
        // Without arguments there is nothing to resolve, so the empty state shows and no helper is
        // created.
        val extras = arguments ?: run {
            showEmptyState()
            return
        }
        // A new helper is created on every load and replaces any earlier one.
        serviceSummaryDataHelper = ServiceSummaryDataHelper(this)
        // A model that is already loaded takes priority over the arguments in resolveSummaryModel,
        // so a reload keeps the current model.
        val existingModel = if (::serviceSummaryDataModel.isInitialized) serviceSummaryDataModel else null
        val resolvedModel = serviceSummaryDataHelper.resolveSummaryModel(extras, existingModel)
        if (resolvedModel != null) {
            serviceSummaryDataModel = resolvedModel
            activity?.title = getSummaryTitle()
            bindSummaryViews()
            onSummaryModelBound()
            hideLoading()
        } else {
            showEmptyState()
        }

        // The direct view type is consumed once and cleared on the model
        if (!hasSummaryData()) return
        directViewType = serviceSummaryDataModel.directViewType
        directViewType?.let {
            serviceSummaryDataModel.directViewType = null
        }
    }

    abstract fun onSummaryModelBound()

    abstract fun refreshSummaryViews()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = getSummaryTitle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores holdings saved by onSaveInstanceState, but only when account profiles
            // exist; a missing entry leaves them untouched.
            val holdings = savedInstanceState.getParcelable<CustomerHoldings>("customer_holdings")
            holdings?.let { userAccountManager.accountAndProfiles?.customerHoldings = it }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips the refresh until a model is loaded, because subclasses read it.
        if (hasSummaryData()) refreshSummaryViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(
            "customer_holdings",
            userAccountManager.accountAndProfiles?.customerHoldings
        )
    }

    abstract fun requiresNetwork(): Boolean

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetches only when the subclass needs network, a connection exists and the arguments
        // carry no prebuilt model. Null arguments also fall through to loadSummaryData, which then
        // shows the empty state.
        if (requiresNetwork() && NetworkUtil.isConnectedToWifiOrMobile(requireContext()) && arguments != null && !arguments!!.containsKey(
                "service_summary_data_model"
            )
        ) {
            useCaseViewModel.fetchData("ServiceSummary", false)
        } else {
            loadSummaryData()
        }
    }
}
