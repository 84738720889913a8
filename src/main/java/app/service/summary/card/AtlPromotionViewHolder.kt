/*
 * Binds a service summary's discount or promotion alert card from its
 * strategicPrepaidSummaryDiscountVO and reports analytics for that alert. bind sets the
 * description view's message, lozenge and chevron. It then chooses a CaldaDorClickListener, which
 * is given this holder, and decides whether the chevron shows. trackPromotionAlert turns a
 * promotion type string into the screen and action names sent to the fragment's analytics tracker.
 */
package app.service.summary.card

import unnamed.CaldaDorClickListener
import app.base.BaseFragment
import app.dashboard.cards.ServiceLookup
import app.dashboard.holders.ViewModelHolder
import app.factory.repository.dispatch.ServiceSummaryVO
import app.image.glide.ViewUtils
import app.ui.binding2.ConstraintLayoutLoadingBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.designsystem.views.LozengeView

class AtlPromotionViewHolder(
    fragment: BaseFragment,
    private val binding: ConstraintLayoutLoadingBinding,
) : ViewModelHolder(fragment, binding.root) {
    override fun bind(summary: ServiceSummaryVO) {
        // If there is no discount VO, nothing is changed, so the views keep whatever they showed
        // on the previous bind.
        summary.strategicPrepaidSummaryDiscountVO?.let {
            binding.descriptionView.apply {
                message = it.alertText
                setLozengesViewText(it.title ?: "")
                setLozengesType(LozengeView.LozengeType.Featured)
                // This and the progress bar further down read the same isLoader flag in opposite
                // ways, so exactly one of the two is visible.
                ViewUtils.setVisibility(this, it.isLoader.not())
                setRightIcon(R.drawable.icon_chevron_right_24)

                // The branches are checked in order, so a VO with both isCaldaDor and
                // isATLPromotion set takes the first branch. The listener receives 1, 0 or 2
                // depending on the branch.
                val (clickTextListener, enableRightIcon) = when {
                    it.isCaldaDor -> {
                        // No listener and a hidden chevron for an MSISDN service, or when the user
                        // is not owner of the customer whose holdings contain this service id.
                        if (service.isMsisdnService || !fragment.userAccountManager.isAccountOwner(
                                ServiceLookup.findCustomerIdByServiceId(
                                    fragment.userAccountManager.getCustomerHoldings(),
                                    service.serviceId
                                )
                            )
                        ) null to false
                        else CaldaDorClickListener(1, it, this@AtlPromotionViewHolder, it) to true
                    }
                    it.isATLPromotion -> {
                        CaldaDorClickListener(0, it, this@AtlPromotionViewHolder, it) to true
                    }
                    else -> {
                        CaldaDorClickListener(2, it, this@AtlPromotionViewHolder, it) to true
                    }
                }
                // no listener is set when the auto recharge alert is not available for this service
                clickTextListener?.let { listener -> setOnClickListener(listener) }
                rightIconVisibility = enableRightIcon

            }
            ViewUtils.setVisibility(binding.cardProgressForAtlPromotion, it.isLoader)
        }
    }

    fun trackPromotionAlert(promotionType: String?) {
        // A null or unrecognised type falls through to the combined label. For example,
        // "DATA_PROMOTION" is tracked as "Data promotion alert" with a null actionName, because
        // only AUTO_RECHARGE_ATL_PROMOTION gets an action name.
        val screenName = when (promotionType) {
            "AUTO_RECHARGE_ATL_PROMOTION" -> "AR Incentives Alert"
            "DATA_PROMOTION" -> "Data promotion alert"
            "SIFT_DISCOUNT" -> "SIFT Recharge discount alert"
            else -> "Data promotion+SIFT discount alert"
        }
        val intraLinkName = when (promotionType) {
            "AUTO_RECHARGE_ATL_PROMOTION" -> "AR Incentives Banner"
            else -> null
        }

        fragment.analyticsTracker.trackAction(
            componentName = "Mobile summary",
            screenName = screenName,
            actionName = intraLinkName
        )
    }
}
