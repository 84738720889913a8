/*
 * Fills a strategic prepaid promotion card from a service summary. bind clears the content layout
 * and then takes one of two paths. For unlimited promotions it inflates a single layout and
 * returns. Otherwise it adds a usage row with an optional breakdown button, plus, for promotions
 * with an expiry, a second row of remaining days. Both paths use setupCountriesButton, which wires
 * the included-countries button to post an event to the holder's view model.
 */
package app.service.summary.card

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseFragment
import app.dashboard.holders.ViewModelHolder
import app.factory.repository.dispatch.ServiceSummaryVO
import app.ui.binding2.LinearPairBinding
import app.ui.binding2.StrategicUsageRowBinding
import app.image.glide.clickWithDebounce
import app.image.glide.setTextOrHide
import app.image.glide.show
import app.util.DateUtils
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryEventType
import com.symetia.android.myt.services.model.StrategicPrepaidPromotionItem
import com.symetia.android.myt.services.util.DateFormat
import com.symetia.designsystem.buttons.ActionButton
import app.factory.repository.dispatch.ServiceSummaryEvent

class StrategicPromotionHolder(
    fragment: BaseFragment,
    val binding: LinearPairBinding
) : ViewModelHolder(fragment, binding.root) {

    override fun bind(serviceSummaryVO: ServiceSummaryVO) {
        // A missing summary or promotion returns before the layout is cleared, so earlier content
        // stays.
        val strategicSummary = serviceSummaryVO.strategicPrepaidSummaryPromotionVo ?: return
        val promotion = strategicSummary.promotion ?: return
        // Clearing first keeps repeat binds from stacking views.
        binding.contentLayout.removeAllViews()

        if (promotion.isUnlimited()) {
            // inflate the unlimited layout and look up its required views
            val unlimitedView = LayoutInflater.from(context)
                .inflate(R.layout.view_strategic_prepaid_promotion_unlimited, null, false)
            val expiry = unlimitedView.findViewById<TextView>(R.id.expiry)
            val promotionButton =
                unlimitedView.findViewById<ActionButton>(R.id.includedCountriesPromotionButton)
            val promotionName = unlimitedView.findViewById<TextView>(R.id.promotionName)
            // All three views are required; the exception names the first one missing, checked in
            // the order expiry, button, name.
            if (expiry == null || promotionButton == null || promotionName == null) {
                val missingId = when {
                    expiry == null -> R.id.expiry
                    promotionButton == null -> R.id.includedCountriesPromotionButton
                    else -> R.id.promotionName
                }
                throw NullPointerException(
                    "Missing required view with ID: " + unlimitedView.resources.getResourceName(missingId)
                )
            }
            // The cast assumes the layout root is a LinearLayout and throws if it isn't.
            val unlimitedRoot = unlimitedView as LinearLayout
            promotionName.text = promotion.displayName
            // The expiry text is set only when the promotion has a date; otherwise the layout's
            // own text stays.
            promotion.expiryDate?.run {
                expiry.text =
                    context.getString(
                        R.string.expires,
                        DateUtils.formatDate(this, DateFormat.SERVICES_DAY_MONTH_YEAR, true)
                    )
            }
            setupCountriesButton(promotion, promotionButton)
            binding.contentLayout.addView(unlimitedRoot)
            // Returning here means unlimited promotions never get the usage or days rows.
            return
        }

        val usageBinding =
            StrategicUsageRowBinding.inflate(LayoutInflater.from(context), null, false)
        usageBinding.strategicUsageView.setTitle(promotion.displayName)
        val amounts =
            listOf(
                promotion.usedAmountDisplay,
                promotion.availableAmountDisplay,
                promotion.totalAmountDisplay)
        // The usage view is updated only when all three display strings are present; the used and
        // total amounts are passed as they are.
        if (amounts.all{ it != null }) {
            usageBinding.strategicUsageView.updateUsage(
                promotion.usedAmountDisplay!!,
                promotion.availableAmountDisplay!!,
                promotion.totalAmountDisplay!!,
                promotion.usedAmount,
                promotion.totalAmount
            )
        }
        // The breakdown button is labelled and wired only when the promotion has inclusions; zone
        // promotions use the international calls string as the label instead of their name.
        promotion.inclusions?.let { inclusions ->
            val breakdownButton = usageBinding.breakDownButton
            val label =
                if (promotion.isZone()) context.getString(R.string.international_calls)
                else promotion.displayName
            breakdownButton.setTextOrHide(
                breakdownButton.context.getString(
                    R.string.breakdown, label
                ))
            // The listener receives this holder so it can reach its fragment when opening the
            // dialog.
            breakdownButton.setOnClickListener(
                BreakdownClickListener(breakdownButton, label, inclusions, this, usageBinding, promotion)
            )
        }
        setupCountriesButton(promotion, usageBinding.includedCountriesButton)
        binding.contentLayout.addView(usageBinding.root)

        // A second row, built the same way, shows remaining days against validity days; the bar is
        // filled only when both counts are known.
        if (promotion.isWithExpiry()) {
            val usageDaysBinding =
                StrategicUsageRowBinding.inflate(LayoutInflater.from(context), null, false)
            val usageView = usageDaysBinding.strategicUsageView
            usageView.setTitle(context.getString(R.string.dashboard_card_usage_days))
            val days = listOf(promotion.remainingDays, promotion.validityDays)
            if (days.all{ it != null }) {
                usageView.updateBarUsage(
                    promotion.remainingDays!!,
                    promotion.validityDays!!)
            }
            binding.contentLayout.addView(usageDaysBinding.root)
        }
    }

    /**
     * Shows and wires the button only for zone promotions with a non-null cmsKey; in any other
     * case the button is left as it was.
     */
    fun setupCountriesButton(
        item: StrategicPrepaidPromotionItem,
        button: ActionButton
    ) {
        if(item.isZone() && item.cmsKey != null) {
            button.show()
            // The content description joins the included countries string and the promotion type,
            // using an empty type when it is null.
            button.contentDescription = button.context.getString(
                R.string.included_countries
            ) + ", " + item.type.orEmpty()
            // Each debounced tap assigns a new included-countries event carrying this promotion to
            // the view model's event queue.
            button.clickWithDebounce {
                    viewModel.eventQueue.events.value =
                        ServiceSummaryEvent(
                            ServiceSummaryEventType.STRATEGIC_PREPAID_INCLUDED_COUNTRIES_CLICK,
                            item
                        )
            }
        }
    }
}
