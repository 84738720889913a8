/*
 * Renders international roaming usage on the detail fragment's binding from each state of a usage
 * request. Loading starts the refresh indicator. Data builds a usage list from the IR usage
 * summaries, and the current summary sets the fragment's country list, the eligible-destinations
 * views and the alert banner. Failure stops the indicator, puts the fragment in its failure state
 * and records the error. A null value, balance or summary list, an empty list, or no current
 * summary each ends in applyFailureState(null).
 */
package app.prepaid.strategic.addons

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.cms.events.Resource
import app.image.glide.ViewUtils
import app.ui.click.LinkUtils
import app.ui.components.MessageSectionData
import app.ui.divider.DividerDecoration
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons.StrategicPrepaidIRDetailFragment
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage
import com.symetia.designsystem.patterns.MessageInlineView

class IrUsageObserver<T>(service: Service, val fragment: StrategicPrepaidIRDetailFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // States other than Loading, Data and Failed are ignored.
        if (t is Resource.Loading<*>) {
            fragment.binding.bottomRefreshLayout.setRefreshing()
        } else if (t is Resource.Data<*>) {
            fragment.binding.apply {
                // The indicator is stopped before the data is checked, so every Data outcome,
                // including the failure fallbacks, leaves it hidden.
                bottomRefreshLayout.hideProgress()
                (t.value as StrategicPrepaidDataUsage?)?.let { data ->
                    data.prepaidUsageBalance?.irUsageSummary?.let { irUsageSummaryList ->
                        if (irUsageSummaryList.isNotEmpty()) {
                            LinkUtils.enableViews(irDataPackPanel, irDataPackUsageRecyclerView)
                            ViewUtils.hide(irdpErrorView)
                            // The refresh action is handed to the adapter and captures the list,
                            // binding, fragment and usage data.
                            val updateRefreshAction: () -> Unit =
                                UsageRefreshAction(irUsageSummaryList, this, fragment, data)
                            fragment.usageAdapter = IrRoamingUsageAdapter(data, irUsageSummaryList, updateRefreshAction)
                            irDataPackUsageRecyclerView.layoutManager = LinearLayoutManager(irDataPackUsageRecyclerView.context)
                            // The layout manager and adapter are replaced on each emission, but
                            // decorations would stack. A DividerDecoration is added only if none
                            // of the current ones is a divider: with two existing decorations, one
                            // of them a divider, nothing is added.
                            if ((0 until irDataPackUsageRecyclerView.itemDecorationCount).none { irDataPackUsageRecyclerView.getItemDecorationAt(it) is DividerDecoration }) {
                                irDataPackUsageRecyclerView.addItemDecoration(DividerDecoration(fragment.requireContext()))
                            }
                            irDataPackUsageRecyclerView.adapter = fragment.usageAdapter
                            // Only the first summary with isCurrent set drives the country list
                            // and alert. If no summary is current, the adapter stays set but the
                            // fragment still gets applyFailureState(null).
                            irUsageSummaryList.find { it.isCurrent }?.let { currentUsageSummary ->
                                fragment.countryList = currentUsageSummary.cmsKey
                                // An empty cmsKey hides the eligible-destinations row and its
                                // divider.
                                if (fragment.countryList.isEmpty()) {
                                    LinkUtils.disableViews(destinationTopDivider, irDataPackEligibleDestinations)
                                } else {
                                    LinkUtils.enableViews(destinationTopDivider, irDataPackEligibleDestinations)
                                }
                                //set alert information if available
                                currentUsageSummary.let { usageSummary ->
                                    usageSummary.alert?.let { alert ->
                                        alertMessage.messageInlineActionButton.setOnClickListener(IRDetailClickListener(alert, this, fragment, usageSummary))
                                        // The action button listener is set first and receives the
                                        // alert, binding, fragment and summary. Then the banner
                                        // content is filled, the alert is reported as loaded, and
                                        // the banner is shown.
                                        alertMessage.apply {
                                            this.setContentForMessage(
                                                MessageSectionData(
                                                    messageTitle = alert.title.orEmpty(), messageDescription = alert.message,
                                                    actionContent = alert.cta,
                                                    stripType = run {
                                                        // Only the exact level "WARN" picks the warning
                                                        // strip. Any other level, including null, gets the
                                                        // info strip, and the strip is passed as the enum's
                                                        // ordinal.
                                                        if (alert.level == "WARN") {
                                                            MessageInlineView.StripType.STRIP_WARNING.ordinal
                                                        } else {
                                                            MessageInlineView.StripType.STRIP_INFO.ordinal
                                                        }
                                                    }, isRoundedCorner = true, isMessageSection = true
                                                )
                                            )
                                            fragment.analyticsTracker.trackScreenLoaded(
                                                screenName = "IR - International Roaming",
                                                componentName = alert.message
                                            )
                                            ViewUtils.show(alertMessage)
                                        }
                                    } ?: run {
                                        // A current summary with no alert hides any banner left
                                        // from an earlier emission.
                                        ViewUtils.hide(alertMessage)
                                    }
                                }
                            } ?: fragment.applyFailureState(null)
                        } else {
                            fragment.applyFailureState(null)
                        }
                    } ?: fragment.applyFailureState(null)
                } ?: fragment.applyFailureState(null)
            }
        } else if (t is Resource.Failed<*>) {
            val failure = t.failure
            fragment.apply {
                binding.bottomRefreshLayout.hideProgress()
                // The same failure goes to applyFailureState and to the error tracker, under the
                // international roaming pack screen name.
                applyFailureState(failure)
                fragment.analyticsTracker.trackError(
                    screenName = fragment.getString(R.string.international_roaming_pack),
                    componentName = "Refresh Now CTA", error = failure
                )
            }
        }
    }
}
