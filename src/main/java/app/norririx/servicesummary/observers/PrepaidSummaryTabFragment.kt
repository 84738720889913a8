/*
 * Hosts a two-page tab screen for a prepaid service summary, built from the
 * ServiceSummaryDataModel parcelled under service_summary_data_model in the arguments. That one
 * model feeds both the summary page and the add-ons page, decides whether an options menu is
 * requested, and picks the starting tab. Events from the shared event view model reach handleEvent
 * through EventObserver, where TAB_CHANGE switches pages. Activity results are relayed to
 * whichever page is on screen.
 */
package app.norririx.servicesummary.observers

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import app.base.FragmentListAdapter
import app.base.BaseTabFragment
import app.base.EventObserver
import app.prepaid.strategic.addons.StrategicPrepaidAddOnsFragment
import app.factory.repository.dispatch.ServiceSummaryOptionsFragmentArgs
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryDataModel
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryItemType
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType

class PrepaidSummaryTabFragment : BaseTabFragment() {

    override fun getInteractionName(): String {
        return "service_summary_prepaid_tab"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val dataModel = it.getParcelable<ServiceSummaryDataModel>("service_summary_data_model")
            dataModel?.let { summary ->
                if (summary.service.isStrategicPrepaidMobile() && !summary.service.isMsisdnService) {
                    setHasOptionsMenu(true)
                }

                // A STRATEGIC_PREPAID_EXTRA direct view opens page 1, the add-ons page, without
                // animation.
                if (summary.directViewType == ServiceSummaryItemType.STRATEGIC_PREPAID_EXTRA) {
                    selectTab(1, smooth = false)
                }
            }
        }

        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed and resumes
        // for a recreated view.
        eventViewModel.eventLiveData.observe(viewLifecycleOwner, EventObserver(this))
    }

    /**
     * Returns an empty list when the argument is absent or unparcels to null; otherwise page 0 is
     * the summary and page 1 the add-ons, which selectTab(1) in onViewCreated relies on.
     */
    override fun getTabFragments(): List<BaseFragment> {
        val fragments = mutableListOf<BaseFragment>()

        arguments?.takeIf { it.containsKey("service_summary_data_model") }?.let {
            val dataModel = it.getParcelable<ServiceSummaryDataModel>("service_summary_data_model")

            dataModel?.let { summary ->
                val summaryFragment = ServiceSummaryStrategicPrepaidFragment().apply {
                    // Each page gets its own bundle carrying the same summary model.
                    arguments = bundleOf("service_summary_data_model" to summary)
                }

                fragments.add(summaryFragment)

                val addOnsFragment = StrategicPrepaidAddOnsFragment().apply {
                    arguments = bundleOf("service_summary_data_model" to summary)
                }

                fragments.add(addOnsFragment)
            }
        }

        return fragments
    }

    override fun createTabAdapter(): FragmentListAdapter {
        return ServiceSummaryPagerAdapter(childFragmentManager, requireContext())
    }

    override fun handleEvent(event: Event<*>) {
        if (EventType.TAB_CHANGE == event.eventType) {
            // The event data must be an Int page index; any other type fails the cast.
            val tabIndex = event.data as Int
            selectTab(tabIndex, smooth = true)
        }
    }

    /*
     * Forwards the result to the fragment of the currently selected tab.
     * */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The pager's current item indexes fragmentList, so the adapter must be a FragmentListAdapter
        // whose list matches the pages.
        val index = baseTabBinding.baseTabPager.currentItem
        val fragment = (baseTabBinding.baseTabPager.adapter as FragmentListAdapter).fragmentList[index]

        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    /*
     * The options menu is shown for strategic prepaid mobile services
     * when the mobility feature is enabled.
     * */

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        arguments?.let {
            val dataModel = it.getParcelable<ServiceSummaryDataModel>("service_summary_data_model")

            dataModel?.let { summary ->
                if (summary.service.isStrategicPrepaidMobile()
                        && isFeatureEnabled("services_mobility_feature")) {
                    // The menu inflates only if the service is strategic prepaid mobile and the
                    // services_mobility_feature flag is on; the MSISDN check from onViewCreated is
                    // not repeated here.
                    inflater.inflate(R.menu.service_summary_menu, menu)
                }
            }
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.serviceSummaryOptions) {
            val controller = findNavController()

            // args is null when the arguments or model are missing, and navigation still runs with
            // no arguments.
            val args = arguments?.let {
                val dataModel = it.getParcelable<ServiceSummaryDataModel>("service_summary_data_model")
                dataModel?.let { summary ->
                    ServiceSummaryOptionsFragmentArgs(summary.service).toBundle()
                }
            }
            controller.navigate(R.id.serviceSummaryOptionsDest, args, null)
        }

        // The superclass result is returned in every case, including after navigating to the
        // options screen.
        return super.onOptionsItemSelected(item)
    }
}
