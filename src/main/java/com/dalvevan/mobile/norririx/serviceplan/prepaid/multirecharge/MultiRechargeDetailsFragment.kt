/*
 * Shows the active recharges of one service in a swipe-to-refresh list. The service is read from
 * the "param_service" argument. It is registered with the view model, and its live data is
 * observed through RechargeStateObserver before the first load starts. Swipe-refresh and the retry
 * action both force a fresh fetch. The static showUsage builds a new MultiRechargeDetailsAdapter
 * from loaded usage and installs it on the list, so createBinding must have run first.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid.multirecharge

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.base.BaseFragment
import app.core.util.getServiceLastUpdatedText
import app.prepaid.recharge.RechargeStateObserver
import app.ui.binding2.RefreshListBinding
import app.usage2.StrategicPrepaidUsageViewModel

import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout

class MultiRechargeDetailsFragment : BaseFragment() {
    /**
     * Assigned in createBinding and read later by onViewCreated and showUsage.
     */
    lateinit var binding: RefreshListBinding
    /**
     * Created in onCreate so it exists before onViewCreated registers and loads.
     */
    private lateinit var strategicPrepaidUsageServiceViewModel: StrategicPrepaidUsageViewModel
    /**
     * Set only when arguments exist. fetchUsage is only reachable from inside that branch.
     */
    private lateinit var service: Service
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        strategicPrepaidUsageServiceViewModel = ViewModelProvider(this, viewModelFactory)
            .get(StrategicPrepaidUsageViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the fragment shows the error state and sets up no load, refresh
        // listener or retry action.
        arguments?.let { argument ->
            service = argument.getParcelable<Parcelable>("param_service") as Service
            // Registering first creates the liveDataByKey entry. Otherwise the safe call would
            // skip observing with no error.
            strategicPrepaidUsageServiceViewModel.register(service.serviceId)
            strategicPrepaidUsageServiceViewModel.liveDataByKey[service.serviceId]
                ?.observe(viewLifecycleOwner, RechargeStateObserver(this))
            // The first load passes isRetry = false. Swipe-refresh and the retry callback
            // pass true.
            fetchUsage(false)
            binding.refreshLayout.setOnRefreshListener {
                fetchUsage(true)
            }
            setRetryAction { fetchUsage(true) }
        } ?: showErrorState(false)
        // The title is set whether or not arguments were present.
        activity?.title = resources.getString(R.string.mobile_summary)
    }

    override fun getInteractionName(): String {
        return ANALYTIC_NAME
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding {
        // The view is inflated unattached and added by hand when attachToRoot is true, which
        // requires a non-null container.
        val view: View = inflater.inflate(R.layout.fragment_multi_recharge_details, container, false)
        if (attachToRoot) {
            container!!.addView(view)
        }
        val recyclerView = view.findViewById(R.id.multiRechargeRecyclerView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.multiRechargeRecyclerView)}")
        // The root must be a SymetiaSwipeToRefreshLayout. It serves as both the binding root and
        // the refresh layout.
        val layout = view as SymetiaSwipeToRefreshLayout
        binding = RefreshListBinding(layout, recyclerView, layout)
        return binding
    }

    /**
     * isRetry becomes forceFetch, so only the first load may be served without forcing a fetch.
     */
    private fun fetchUsage(isRetry: Boolean) {
        strategicPrepaidUsageServiceViewModel.loadServiceUsage(
            service = service,
            forceFetch = isRetry,
            source = "MultiRechargeDetails",
        )
    }

    companion object {
        private const val ANALYTIC_NAME = "multi_recharge_details"
        const val DEFAULT_INDEX = 0

        /**
         * Hides loading before checking the data. A null usage or null activeRecharges stops the
         * spinner but leaves the list unchanged.
         */
        fun showUsage(
            multiRechargeDetailsFragment: MultiRechargeDetailsFragment,
            strategicPrepaidUsage: StrategicPrepaidDataUsage?
        ) {
            multiRechargeDetailsFragment.hideLoading()
            val activeRecharges =
                strategicPrepaidUsage?.prepaidUsageBalance?.activeRecharges ?: return
            val lastUpdatedText =
                strategicPrepaidUsage.getServiceLastUpdatedText(multiRechargeDetailsFragment.requireContext())
            // Passed to every card as the cached flag for its last-updated view.
            val isCachedData = strategicPrepaidUsage.isLongCacheData()
            // Each call replaces the whole adapter rather than updating the existing one.
            multiRechargeDetailsFragment.binding.multiRechargeRecyclerView
                .adapter =
                MultiRechargeDetailsAdapter(
                    activeRecharges,
                    lastUpdatedText,
                    isCachedData,
                    multiRechargeDetailsFragment
                )
        }
    }
}
