/*
 * Builds the prepaid usage card from the summary's strategicPrepaidSummaryUsageVo. It rebuilds one
 * row per usage item plus a remaining-days row, or shows an error panel when the usage summary is
 * missing. Row buttons get their own click handlers, which receive this holder. Clicks that need
 * other screens, such as recharge or included countries, are posted as ServiceSummaryEvents on the
 * view model's event queue rather than handled here. The refresh callbacks are reassigned on every
 * bind so they capture the latest usage VO.
 */
package app.service.summary.card

import unnamed.LoadUsageAction
import android.view.LayoutInflater
import app.base.BaseFragment
import app.dashboard.holders.ViewModelHolder
import app.factory.repository.dispatch.ServiceSummaryEvent
import app.factory.repository.dispatch.ServiceSummaryVO
import app.image.glide.ViewUtils
import app.ui.binding2.LoadingStatusBinding
import app.ui.binding2.StrategicUsageRowBinding
import app.ui.click.LinkUtils
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryEventType
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.views.InlinePanelRefreshView

class PrepaidUsageViewHolder(
    fragment: BaseFragment,
    private val binding: LoadingStatusBinding,
) : ViewModelHolder(fragment, binding.root) {
    init {
        // Set once in init, not in bind, so rebinding does not keep replacing the recharge click
        // behaviour.
        binding.rechargeNowButton.setOnClickListener {
            viewModel.eventQueue.events.postValue(
                ServiceSummaryEvent(
                    eventType = ServiceSummaryEventType.RECHARGE_CLICK,
                    data = null
                )
            )
        }
    }

    override fun bind(summary: ServiceSummaryVO) {
        val usage = summary.strategicPrepaidSummaryUsageVo
        // Hidden first so a null usage VO, or a retryable failure, leaves the error view hidden.
        ViewUtils.hide(binding.usageErrorViewForPrepaid)

        usage?.run {
            // For example, isRechargeNow true on a suspended service still hides the button.
            ViewUtils.setVisibility(
                binding.rechargeNowButton,
                isRechargeNow && !viewModel.serviceSummaryDataModel.isServiceSuspended
            )
            ViewUtils.setVisibility(binding.usageDivider, isDivider)
            // From here on, summary means the prepaid usage summary and shadows the bind
            // parameter.
            val summary = prepaidUsageSummary
            if (summary != null) {
                ViewUtils.hide(binding.usageErrorViewForPrepaid)
                // Views disabled by an earlier failed bind are re-enabled, and old rows are
                // removed so that rebinding does not duplicate them.
                LinkUtils.enableViews(binding.lastUpdated, binding.usagesLayout)
                binding.usagesLayout.removeAllViews()
                // Satellite and unlimited buckets get no row. For example, items data, satellite
                // and calls produce two rows plus the days row.
                summary.items
                    .filterNot { it.isSatellite || it.isUnlimitedBucket }
                    .forEachIndexed { index, usageItem ->
                        val usageRowBinding =
                            StrategicUsageRowBinding.inflate(LayoutInflater.from(context), null, false)
                        usageRowBinding.strategicUsageView.setTitle(usageItem.displayName)
                        usageRowBinding.strategicUsageView.updateUsage(
                            usageItem.usedAmountDisplay,
                            usageItem.availableAmountDisplay,
                            usageItem.totalAmountDisplay,
                            usageItem.usedAmount,
                            usageItem.totalAmount,
                        )
                        // The breakdown button is configured only for items that carry inclusions.
                        usageItem.inclusions?.let { inclusions ->
                            with(usageRowBinding.breakDownButton) {
                                // Zone items use the international calls label instead of their
                                // display name, both in the button text and in the breakdown
                                // dialog title.
                                val zoneName =
                                    if (usageItem.isZone) context.getString(R.string.international_calls)
                                    else usageItem.displayName
                                ViewUtils.setTextOrHide(
                                    this,
                                    context.getString(R.string.breakdown, zoneName)
                                )
                                setOnClickListener(
                                    RechargeInclusionsClickListener(
                                        this,
                                        zoneName,
                                        inclusions,
                                        usageRowBinding,
                                        usageItem,
                                        this@PrepaidUsageViewHolder,
                                        summary
                                    )
                                )
                            }
                        }
                        // The included-countries button needs both the zone flag and a cmsKey. Its
                        // content description pairs the label with the item's zoneName for
                        // accessibility.
                        if (usageItem.isZone && usageItem.cmsKey != null) {
                            with(usageRowBinding.includedCountriesButton) {
                                ViewUtils.show(this)
                                contentDescription =
                                    "${context.getString(R.string.included_countries)}, ${usageItem.zoneName}"
                                ViewUtils.setDebouncedClickListener(
                                    this,
                                    action = StrategicIncludedCountriesClickHandler(
                                        usageItem,
                                        this@PrepaidUsageViewHolder,
                                        summary
                                    )
                                )
                            }
                        }
                        binding.usagesLayout.addView(usageRowBinding.root)
                    }
                // add the remaining days row
                StrategicUsageRowBinding.inflate(LayoutInflater.from(context), null, false).apply {
                    // The last row shows remainingDays against planValidityDays as a bar instead
                    // of amounts.
                    strategicUsageView.setTitle(context.getString(R.string.dashboard_card_usage_days))
                    strategicUsageView.updateBarUsage(
                        summary.remainingDays,
                        summary.planValidityDays
                    )
                    ViewUtils.show(root)
                }.run {
                    binding.usagesLayout.addView(root)
                }
                // The last-updated line changes only when both the text and longCacheData are
                // present.
                lastUpdatedText?.run {
                    longCacheData?.let {
                        binding.lastUpdated.setLastUpdated(this, it)
                    }
                }
            } else if (service.isActive()) {
                // Reached only when the summary is missing and the service is active; otherwise
                // the card is left as it was.
                val failure = error
                // retryable failures leave the panel as it is
                if (failure?.retryable != true) {
                    // A null failure skips the error panel, but the rows are still disabled below.
                    if (failure != null) {
                        with(binding) {
                            // Only a NetworkConnection failure counts as a network error; every
                            // other failure shows as a server error.
                            usageErrorViewForPrepaid.setErrorType(
                                if (failure is Failure.NetworkConnection) InlinePanelRefreshView.ErrorType.NETWORK
                                else InlinePanelRefreshView.ErrorType.SERVER
                            )
                            ViewUtils.show(usageErrorViewForPrepaid)
                            fragment.analyticsTracker.trackError(
                                screenName = "Mobile summary",
                                errorMessage = fragment.getString(R.string.something_went_wrong),
                                error = failure
                            )
                        }
                    }
                    // Greys out the stale rows and last-updated line until a later bind re-enables
                    // them.
                    LinkUtils.disableViews(binding.lastUpdated, binding.usagesLayout)
                }
            }
        }
        // A null usage VO counts as not loading.
        ViewUtils.setVisibility(binding.cardProgressForPrepaidUsage, usage?.isLoader == true)
        // LoadUsageAction receives 0 from the last-updated refresh and 1 from the error panel
        // refresh, together with the usage VO of this bind.
        binding.lastUpdated.onRefreshClick = { LoadUsageAction(0, this, usage).invoke() }
        binding.usageErrorViewForPrepaid.onRefreshClick = { LoadUsageAction(1, this, usage).invoke() }
    }
}
