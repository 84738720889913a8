/*
 * Shows one prepaid usage request's itemised history as a paged list inside a full-screen modal.
 * onCreate reads the request from the arguments, marks whether today's date in Brisbane falls
 * within the request's start and end dates, and obtains UsageHistoryViewModel. onViewCreated
 * registers three observers that are given this fragment, attaches an empty adapter, and then
 * either shows the empty state or requests page one; the load-more button requests each later
 * page. applyHistoryPage takes a received page, stores it in the view model's pagesCache and
 * publishes all cached pages merged in page order. It then settles the load-more button, an
 * optional repeat request, the SMS disclaimer and analytics, using state shared with this
 * fragment's fields.
 */
package com.dalvevan.mobile.norririx.usage.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.image.glide.hide
import app.image.glide.clickWithDebounce
import app.image.glide.setVisibility
import app.ui.binding2.ScrollLoadingBinding
import app.usage.history.ItemisedUsageHistoryAdapter
import app.usage.history.StrategicPrepaidItemisedUsageHistoryFragmentArgs
import app.usage.history.UsageHistoryViewModel
import app.usage.history.UiStateObserver
import app.usage.history.ItemisedListObserver
import app.usage.history.CacheClearObserver
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.ModalBaseFragment
import com.symetia.android.myt.services.model.ItemisedUsageHistory
import com.symetia.android.myt.services.model.StrategicItemisedUsageHistory
import com.symetia.android.myt.services.model.StrategicItemisedUsageHistoryRequest
import com.symetia.android.myt.services.util.DateFormat
import com.symetia.android.myt.views.GradientLoadingBar
import com.symetia.designsystem.buttons.ActionButton
import kotlinx.coroutines.launch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class StrategicPrepaidItemisedUsageHistoryFragment: ModalBaseFragment() {

    /**
     * Set to true by every loadNextPage call and never reset here; it stays public so code outside
     * this class can read it.
     */
    var loadRequested = false
    /**
     * Stays true until a received page settles whether the SMS disclaimer applies; after that only
     * applyHistoryPage has changed it.
     */
    private var disclaimerPending = true

    private lateinit var usageHistoryItem : StrategicItemisedUsageHistoryRequest
    lateinit var binding: ScrollLoadingBinding
    lateinit var strategicPrepaidItemisedUsageHistoryViewModel : UsageHistoryViewModel
    lateinit var strategicPrepaidItemisedUsageHistoryAdapter: ItemisedUsageHistoryAdapter

    /**
     * Inflates without attaching, then adds the view by hand when attachToRoot is set, so the
     * container must be non-null in that case. The four children are checked in order and
     * missingId moves forward, so the exception names the first absent view. For example, if only
     * the load-more button is absent, the message names usageHistoryLoadMoreButton. The root must
     * be a NestedScrollView, or the cast throws.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_strategic_prepaid_itemised_usage_history, container, false)
        if (attachToRoot) {
            container!!.addView(view)
        }
        // Id of the first required child view that could not be found
        var missingId = R.id.rvPrepaidUsageHistoryList
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvPrepaidUsageHistoryList)
        if (recyclerView != null) {
            missingId = R.id.tvItemisedDisclaimer
            val disclaimerText = view.findViewById<TextView>(R.id.tvItemisedDisclaimer)
            if (disclaimerText != null) {
                missingId = R.id.usageHistoryLoadMoreButton
                val loadMoreButton = view.findViewById<ActionButton>(R.id.usageHistoryLoadMoreButton)
                if (loadMoreButton != null) {
                    missingId = R.id.usageHistoryLoadingBar
                    val loadingBar = view.findViewById<GradientLoadingBar>(R.id.usageHistoryLoadingBar)
                    if (loadingBar != null) {
                        binding = ScrollLoadingBinding(view as NestedScrollView, recyclerView, disclaimerText,
                                loadMoreButton, loadingBar)
                        return binding
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun isFullScreen(): Boolean =  true

    /**
     * Computed on every read from the usageGroup ordinal: 0, 1 and 2 map to screen names, and any
     * other ordinal throws.
     */
    val usageGroupScreenName get() = when(usageHistoryItem.usageGroup.ordinal) {
        0 -> "Data usage monthly sheet view"
        1 -> "Call usage monthly sheet view"
        2 -> "Message usage monthly sheet view"
        else -> throw NoWhenBranchMatchedException()
    }

    override fun getInteractionName(): String = "ItemisedUsageHistory"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated and every other member that reads usageHistoryItem, since
        // reading the lateinit field earlier throws.
        usageHistoryItem = StrategicPrepaidItemisedUsageHistoryFragmentArgs.fromBundle(requireArguments()).itemisedRequest
        // Today's date as seen in the Brisbane time zone, without the time of day
        val todayFormat = DateFormat.BACK_SLASH_DATE_FORMAT
        val brisbaneFormatter = SimpleDateFormat(todayFormat.it, Locale.getDefault())
        brisbaneFormatter.timeZone = TimeZone.getTimeZone("Australia/Brisbane")
        val formattedToday: String? = brisbaneFormatter.format(Date())
        // The parser has no zone set, so it uses the device zone. The result is midnight of
        // Brisbane's calendar date, which compares date-to-date with the start and end dates
        // parsed below in the same zone.
        val todayParser = SimpleDateFormat(todayFormat.it, Locale.ROOT)
        val today: Date = try {
            formattedToday?.let { todayParser.parse(it) } ?: Date()
        } catch (e: ParseException) {
            Date()
        }
        // If the start date cannot be parsed it becomes the current instant. That instant is
        // normally later than today's midnight, so the request is then treated as not current.
        val startDate = try {
            SimpleDateFormat(DateFormat.YEAR_MON_DAY_NO_SPACE.it, Locale.ROOT).parse(usageHistoryItem.startDate)
        } catch (e: ParseException) {
            Date()
        }
        // Both ends are inclusive, so a period whose start and end are both today counts as
        // current.
        val shouldShowViewMore = if (today.time >= startDate.time) {
            val endDate = try {
                SimpleDateFormat(DateFormat.YEAR_MON_DAY_NO_SPACE.it, Locale.ROOT).parse(usageHistoryItem.endDate)
            } catch (e: ParseException) {
                Date()
            }
            today.time <= endDate.time
        } else {
            false
        }
        // Stored on the shared request object so that applyHistoryPage can read it later.
        usageHistoryItem.isCurrentMonth = shouldShowViewMore
        strategicPrepaidItemisedUsageHistoryViewModel =
            ViewModelProvider(this, viewModelFactory).get(UsageHistoryViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHeading(usageHistoryItem.label)
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed while
        // the view model keeps its data.
        strategicPrepaidItemisedUsageHistoryViewModel.mutableResult.observe(viewLifecycleOwner,UiStateObserver(this))
        strategicPrepaidItemisedUsageHistoryViewModel.historyLiveData.observe(viewLifecycleOwner, ItemisedListObserver(this))
        strategicPrepaidItemisedUsageHistoryViewModel.cacheCleared.observe(viewLifecycleOwner, CacheClearObserver(this))
        strategicPrepaidItemisedUsageHistoryAdapter = ItemisedUsageHistoryAdapter(ArrayList())
        binding.recyclerView.adapter = strategicPrepaidItemisedUsageHistoryAdapter
        // A request flagged as having no records never triggers a fetch. Otherwise page one is
        // requested only while currentPage is still 0, so a recreated view reuses the pages the
        // view model already holds.
        if (usageHistoryItem.emptyRecords) {
            showEmptyState()
        } else if (strategicPrepaidItemisedUsageHistoryViewModel.currentPage == INITIAL_PAGE_NUMBER) {
            loadNextPage()
        }
        binding.usageHistoryLoadMoreButton.clickWithDebounce {
            // Hidden before loading so it cannot be tapped again; updateLoadMoreState decides
            // whether it reappears.
            binding.usageHistoryLoadMoreButton.hide()
            loadNextPage()
            omnitureHelper.trackAction(screenName = usageGroupScreenName, actionName = "Load more")
        }
    }

    fun loadNextPage() {
        // Pages are one-based. With currentPage 0 this requests "1", and after page 1 arrives it
        // requests "2". It writes into the same request object that is reused for every call.
        usageHistoryItem.pageNumber = (strategicPrepaidItemisedUsageHistoryViewModel.currentPage + 1).toString()
        strategicPrepaidItemisedUsageHistoryViewModel.requestData(usageHistoryItem)
        loadRequested = true
    }

    /**
     * The button shows only when at least one page is loaded and more remain. For example, page 2
     * of 3 shows it, while page 3 of 3 or page 0 hides it. The loading bar is hidden in every
     * case.
     */
    fun updateLoadMoreState() {
        binding.usageHistoryLoadMoreButton.setVisibility(strategicPrepaidItemisedUsageHistoryViewModel.currentPage != INITIAL_PAGE_NUMBER
                && strategicPrepaidItemisedUsageHistoryViewModel.currentPage < strategicPrepaidItemisedUsageHistoryViewModel.totalPages)
        binding.usageHistoryLoadingBar.hide()
    }

    /**
     * The message depends on the usageGroup ordinal, as in usageGroupScreenName, and any other
     * ordinal throws before anything is shown.
     */
    private fun showEmptyState() {
        updateLoadMoreState()
        binding.titleText.hide()
        val message = when(usageHistoryItem.usageGroup.ordinal){
            0 -> getString(R.string.no_data_records_to_display_monthly)
            1 -> getString(R.string.no_call_records_to_display_monthly)
            2 -> getString(R.string.no_message_records_to_display_monthly)
            else -> throw NoWhenBranchMatchedException()
        }
        val title = getString(R.string.nothing_to_see_here)
        progressBarView.showEmptyState(title, message, null, null)
        omnitureHelper.trackError(usageGroupScreenName, "Nothing to see here")
    }

    companion object {

        /**
         * Means nothing has been loaded yet; it also serves as the page count when a response
         * carries none.
         */
        const val INITIAL_PAGE_NUMBER = 0

        fun applyHistoryPage(self: StrategicPrepaidItemisedUsageHistoryFragment,
                             history: StrategicItemisedUsageHistory?, fromServer: Boolean) {
            val viewModel = self.strategicPrepaidItemisedUsageHistoryViewModel
            // A null history resets both counters to 0, so it never reaches the empty-state branch
            // below, which needs currentPage 1.
            viewModel.currentPage = history?.pageNumber ?: INITIAL_PAGE_NUMBER
            viewModel.totalPages = history?.totalPages ?: INITIAL_PAGE_NUMBER
            val itemisedUsageHistory = history?.usageHistory?.takeIf { it.isNotEmpty() }
            if (itemisedUsageHistory != null) {
                // Pages are keyed by number, so a page delivered again replaces its earlier copy
                // instead of duplicating it. toSortedMap merges in ascending page order: if page 2
                // is cached before page 1, page 1's items still come first.
                viewModel.pagesCache[viewModel.currentPage] = itemisedUsageHistory
                val merged = ArrayList<ItemisedUsageHistory>().apply {
                    for (item in viewModel.pagesCache.toSortedMap().values) {
                        addAll(item)
                    }
                }
                viewModel.historyLiveData.value = merged
                self.refresh()
                if (!fromServer) {
                    // A first page of the current month that is not a refresh is requested again
                    // with the second argument true, and the load-more state is left for that
                    // response to settle.
                    if (self.usageHistoryItem.isCurrentMonth && self.strategicPrepaidItemisedUsageHistoryViewModel.currentPage == 1) {
                        val item = self.usageHistoryItem
                        viewModel.viewModelScope.launch {
                            viewModel.requestData(item, true)
                        }
                    } else {
                        self.updateLoadMoreState()
                    }
                } else {
                    self.updateLoadMoreState()
                }
                // Judged from this page's last item. If it is SMS or MMS and any item in the page
                // is SMS, the disclaimer is shown and the check ends. If only MMS is seen, the
                // check waits for the next page. Any other last category ends the check without
                // showing anything.
                if (self.disclaimerPending) {
                    if (itemisedUsageHistory.last().usageCategory.contains("SMS")
                        || itemisedUsageHistory.last().usageCategory.contains("MMS")) {
                        val smsLogs = itemisedUsageHistory.any { it.usageCategory.contains("SMS") }
                        if (smsLogs) {
                            self.disclaimerPending = false
                            self.binding.titleText.text =
                                self.getString(R.string.usage_history_sms_itemised_disclamier_text)
                        }
                    } else {
                        self.disclaimerPending = false
                    }
                }
                // Sent for page one only. For a current-month request it waits for the fromServer
                // response, so the first delivery and its repeat do not both send it.
                if (self.strategicPrepaidItemisedUsageHistoryViewModel.currentPage == 1
                    && (fromServer || !self.usageHistoryItem.isCurrentMonth)) {
                    self.omnitureHelper.trackScreenLoaded(
                        screenName = self.usageGroupScreenName,
                        componentName = self.usageHistoryItem.label
                    )
                }
            } else if (viewModel.currentPage == 1) {
                self.showEmptyState()
            }
        }
    }

}
