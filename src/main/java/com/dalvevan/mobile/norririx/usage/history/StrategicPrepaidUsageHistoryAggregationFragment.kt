/*
 * Shows a prepaid service's usage history, aggregated by month, for one usage type. It also
 * deletes cached history queries for the months between the last saved visit and the newest
 * record. onCreate reads the usage type, service and account from the arguments and gets a
 * fragment-scoped view model. onViewCreated routes refresh, pull-to-refresh and retry to
 * fetchUsageHistory, observes the view model's result through PrepaidUsageStateObserver, and makes
 * the first request. onUsageHistoryLoaded fills the list or shows an empty or error state, and
 * keeps a date under the LAST_VISITED_USAGE_HISTORY_DATE preference key that is shared between
 * loads.
 */
package com.dalvevan.mobile.norririx.usage.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.core.util.getServiceLastUpdatedText
import app.core.AppUtils
import app.base.BaseFragment
import app.ui.binding2.RefreshStatusBinding
import app.usage.history.PrepaidUsageStateObserver
import app.usage.history.AggregationFragmentArgs
import app.usage.history.StrategicPrepaidUsageHistoryViewModel
import app.usage.history.UsageHistoryAdapter
import app.usage.history.UsageSelectedFunction
import app.image.glide.show
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.StrategicPrepaidUsageHistoryResponse
import com.symetia.android.myt.services.model.UsageType
import com.symetia.android.myt.services.util.DateFormat
import com.symetia.android.myt.services.util.NetworkUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class StrategicPrepaidUsageHistoryAggregationFragment :
    BaseFragment() {

    lateinit var binding: RefreshStatusBinding

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun StrategicPrepaidUsageHistoryAggregationFragment.onUsageHistoryLoaded(data: StrategicPrepaidUsageHistoryResponse?) {
            if (data != null) {
                // takeIf keeps the list only when AppUtils.isNotNullOrEmpty accepts it. Otherwise
                // usageHistories is null and the run block below shows the empty state.
                val usageHistories =
                    data.strategicUsageHistory.usageHistory.takeIf { AppUtils.isNotNullOrEmpty(it) }

                usageHistories?.let {
                    // The adapter is built once; later loads swap its list in place instead of
                    // creating a new adapter.
                    if (strategicPrepaidUsageHistoryAggregationAdapter == null) {
                        strategicPrepaidUsageHistoryAggregationAdapter = UsageHistoryAdapter(
                            usageType,
                            it,
                            UsageSelectedFunction(this)
                        )
                        binding.rvStrategicPrepaidUsageHistory.adapter = strategicPrepaidUsageHistoryAggregationAdapter
                    } else {
                        with(strategicPrepaidUsageHistoryAggregationAdapter!!) {
                            usageHistory = it
                            notifyDataSetChanged()
                        }
                        // The adapter field lives as long as the fragment, while binding is
                        // re-inflated with each new view, so a new RecyclerView may not hold the
                        // adapter yet. The identity check reattaches it only then.
                        if (binding.rvStrategicPrepaidUsageHistory.adapter !== strategicPrepaidUsageHistoryAggregationAdapter) {
                            binding.rvStrategicPrepaidUsageHistory.adapter = strategicPrepaidUsageHistoryAggregationAdapter
                        }
                    }
                    binding.usageHistoryLastUpdatedView.show()
                    binding.usageHistoryLastUpdatedView.setLastUpdated(
                        data.getServiceLastUpdatedText(requireContext()), data.isLongCacheData()
                    )
                    hideLoading()

                    // last() is reached only after the non-empty check above, so it has an element
                    // to return.
                    val lastUsageDate = it.last().eventStartDate
                    val lastVisitedDateInPref =
                        preferences.getString("LAST_VISITED_USAGE_HISTORY_DATE", "")
                    // With no saved date, as on a first visit, no cache is deleted; the date is
                    // only stored below.
                    if (!lastVisitedDateInPref.isNullOrEmpty()) {
                        val usageGroup = usageType.name
                        val lastMonthCalender = Calendar.getInstance()
                        val lastVisitedMonthCalender = Calendar.getInstance()
                        try {
                            // A date that fails to parse falls back to the current time, so the
                            // loop below still ends.
                            lastMonthCalender.time = try {
                                SimpleDateFormat(DateFormat.YEAR_MON_DAY_NO_SPACE.it, Locale.ROOT).parse(lastUsageDate)
                            } catch (e: ParseException) {
                                Date()
                            }
                            lastVisitedMonthCalender.time = try {
                                SimpleDateFormat(DateFormat.YEAR_MON_DAY_NO_SPACE.it, Locale.ROOT).parse(lastVisitedDateInPref)
                            } catch (e: ParseException) {
                                Date()
                            }
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        // Build the usage history query of every month from the last visit up to the latest usage
                        val queries = ArrayList<String>()
                        // Walks one month at a time from the saved date while it is still before
                        // the newest record. Example: if the newest record is two and a half
                        // months after the saved date, the loop adds queries for the saved date
                        // and for one and two months later, three in all. Equal dates, or a saved
                        // date after the newest record, give no queries.
                        while (lastVisitedMonthCalender.before(lastMonthCalender)) {
                            val queryMap = hashMapOf("accountUuid" to accountUuid, "serviceId" to serviceId)
                            val startDate = try {
                                SimpleDateFormat(DateFormat.YEAR_MON_DAY_NO_SPACE.it, Locale.getDefault())
                                    .format(lastVisitedMonthCalender.time)
                            } catch (e: ParseException) {
                                ""
                            }
                            queryMap["startDate"] = startDate
                            queryMap["usageGroup"] = usageGroup
                            // An empty base means the result is only the parameter string. The
                            // leading "?" is removed, so each entry is a bare query.
                            var query = NetworkUtil.buildUrlWithParams("", queryMap)
                            if (query.startsWith("?")) {
                                query = query.substring(1)
                            }
                            queries.add(query)
                            lastVisitedMonthCalender.add(Calendar.MONTH, 1)
                        }
                        if (queries.isNotEmpty()) {
                            // Runs in the view model's scope, so the deletion is tied to the view
                            // model's life rather than to the view's.
                            strategicPrepaidUsageHistoryAggregationViewModel.viewModelScope.launch {
                                strategicPrepaidUsageHistoryAggregationViewModel.deleteCachedUsageHistory(queries)
                            }
                        }
                    }
                    // Always saves the newest record's start date, so the next load measures its
                    // month range from here.
                    preferences.edit {
                        putString(
                            "LAST_VISITED_USAGE_HISTORY_DATE",
                            lastUsageDate
                        )
                    }
                } ?: run {
                    // The when has no else, so every UsageType value needs its own message here.
                    usageEmptyState(
                        when (usageType) {
                            UsageType.DATA -> getString(R.string.no_data_records_to_display)
                            UsageType.CALL -> getString(R.string.no_call_records_to_display)
                            UsageType.MESSAGE -> getString(R.string.no_text_records_to_display)
                        }
                    )
                    analyticsTracker.trackScreenLoaded(
                        actionType = "error",
                        screenName = usageTypeLabel,
                        componentName = "Nothing to see here"
                    )
                }
            } else {
                showErrorState(false)
            }
        }
    }

    override fun updateTitle() {
        // Reads usageType, so it only works after onCreate has filled it.
        activity?.title = usageTypeTitle
    }

    lateinit var usageType: UsageType
    lateinit var serviceId: String
    lateinit var accountUuid: String

    /**
     * Set once the first result has been handled; later loads keep the content on screen.
     */
    var hasLoaded = false

    private var strategicPrepaidUsageHistoryAggregationAdapter: UsageHistoryAdapter? = null
    private lateinit var strategicPrepaidUsageHistoryAggregationViewModel: StrategicPrepaidUsageHistoryViewModel

    /**
     * Used as the analytics screen name, both for screen loads and for the empty-state event.
     */
    val usageTypeLabel: String
        get() =
            when (usageType) {
                UsageType.DATA -> "Data usage"
                UsageType.CALL -> "Call usage"
                UsageType.MESSAGE -> "Message usage"
            }

    private val usageTypeTitle
        get() =
            when (usageType) {
                UsageType.DATA -> getString(R.string.data)
                UsageType.CALL -> getString(R.string.calls)
                UsageType.MESSAGE -> getString(R.string.texts)
            }

    /**
     * Always asks for offset 0 with limit 6, so each refresh reloads the same first page rather
     * than paging further.
     */
    fun fetchUsageHistory() {
        val queryMap = hashMapOf(
            "paymentType" to
            "prepaid", "aggregation" to "monthly"
        )
        queryMap["accountUuid"] = accountUuid
        queryMap["serviceId"] = serviceId
        queryMap["offset"] = "0"
        queryMap["limit"] = "6"
        queryMap["source-context"] = "Prepaid"
        strategicPrepaidUsageHistoryAggregationViewModel.requestData(queryMap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit fields that the title, label and query getters read. Using any of
        // them before this line throws.
        AggregationFragmentArgs.fromBundle(requireArguments()).also {
            usageType = it.usageType
            serviceId = it.serviceId
            accountUuid = it.accountUuid
        }
        // Scoped to this fragment, so the same view model and its result survive a view being
        // re-created.
        strategicPrepaidUsageHistoryAggregationViewModel =
            ViewModelProvider(this, viewModelFactory)[StrategicPrepaidUsageHistoryViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.trackScreenLoaded(
            screenName = usageTypeLabel
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvUsageType.text = usageTypeTitle
        // The refresh button, pull-to-refresh and retry all lead to fetchUsageHistory, so each
        // trigger sends the same request.
        binding.usageHistoryLastUpdatedView.onRefreshClick = {
            fetchUsageHistory()
        }
        binding.refreshLayout.observeLifecycle(
            viewLifecycleOwner
        ) { fetchUsageHistory() }
        setRetryAction { fetchUsageHistory() }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // re-created view does not add a second one.
        strategicPrepaidUsageHistoryAggregationViewModel.mutableResult.observe(
            viewLifecycleOwner,
            PrepaidUsageStateObserver(this)
        )

        // The observer is registered before this request, so its result is not missed.
        fetchUsageHistory()
    }

    private fun usageEmptyState(message: String?) {
        showEmptyState(
            heading = getString(R.string.nothing_to_see_here),
            description = message
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Keeps the inflated binding in the field, where onViewCreated and onUsageHistoryLoaded
        // read their views.
        binding = RefreshStatusBinding.inflate(inflater, container, attachToRoot)
        return binding
    }

    override fun getScreenName() = "strategic_prepaid_usage_history_aggregation"
}
