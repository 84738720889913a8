/*
 * Builds a tabbed service-summary screen. `getTabFragments` reads a `ServiceSummaryDataModel` from
 * this fragment's arguments and, if one is present, returns a single `ServiceSummaryFragment` that
 * gets its own new Bundle carrying the same model. `ServiceSummaryPagerAdapter` is built on the
 * child fragment manager, and an analytics action is sent when the second tab is selected.
 */
package com.dalvevan.mobile.norririx.serviceplan.summary.service

import android.os.Bundle
import app.base.BaseFragment
import app.base.BaseTabFragment
import app.base.FragmentListAdapter
import app.norririx.servicesummary.observers.ServiceSummaryPagerAdapter
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryDataModel
import com.google.android.material.tabs.TabLayout

class ServiceSummaryTabFragment : BaseTabFragment() {
    override fun createTabAdapter(): FragmentListAdapter = ServiceSummaryPagerAdapter(childFragmentManager, requireContext())

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab gives a null position, which is not 1, so nothing is tracked.
        if (tab?.position == 1) {
            analyticsTracker.trackAction(
                    screenName = "Mobile service summary",
                    actionName = "Addons")
        }
    }

    override fun updateTitle() {
        activity?.title = resources.getString(R.string.mobile_summary)
    }

    override fun getTabFragments(): MutableList<BaseFragment> {
        val list: MutableList<BaseFragment> = mutableListOf()
        // The list stays empty when arguments are null, the key is missing or the stored
        // parcelable is null.
        arguments?.run {
            if (containsKey("service_summary_data_model")) {
                (getParcelable<ServiceSummaryDataModel>("service_summary_data_model"))?.run {
                    list.add(ServiceSummaryFragment().apply {
                        arguments = Bundle().apply {
                            // `this@run` is the inner `run` receiver, the data model, not the
                            // Bundle being built.
                            putParcelable("service_summary_data_model", this@run)
                        }
                    })
                }
            }
        }
        return list
    }

    override fun getTabsKey(): String {
            return "legacy_service_summary_tabs"
    }
}
