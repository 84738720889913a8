/*
 * Builds a list of link rows under a heading and routes taps on them to usage history, recharge
 * history, the CaldaDor screens or a validation message. bind keeps the latest service and clears
 * rows added by earlier binds before adding new rows by service type, so repeated binds do not
 * stack duplicates. Each row's click handler checks the row title for the history screens first.
 * For link rows it then checks account ownership, title text and recharge expiry.
 */
package app.service.summary.card

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseFragment
import app.core.util.navigateWithAnim
import app.ui.binding2.LinearLayoutLabelStackBinding
import app.image.glide.ViewUtils
import app.dashboard.strategicprepaid.RechargeHistoryFragmentArgs
import app.caldador.CaldaDorOffersFragmentArgs
import app.caldador.CaldaDorValidationsFragmentArgs
import app.caldador.ManageCaldaDorFragmentArgs
import app.factory.repository.dispatch.ServiceSummaryVO
import app.dashboard.holders.ViewModelHolder
import app.usage.history.PrepaidUsageHistoryFragmentArgs
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView
import java.util.Calendar
import java.util.concurrent.TimeUnit

class MoreWithViewHolder(
    fragment: BaseFragment,
    private val binding: LinearLayoutLabelStackBinding
) : ViewModelHolder(fragment, binding.root) {

    /**
     * Replaced whenever the data carries a service, so a bind without one keeps the last service
     * seen.
     */
    private var currentService: Service = service

    override fun bind(data: ServiceSummaryVO) {
        data.service?.run {
            currentService = this
        }
        binding.moreWithMobileLayout.run {
            // The first two children are kept and everything after them is removed; five children
            // become two via removeViews(2, 3).
            if (childCount > 2) {
                removeViews(2, childCount - 2)
            }
        }
        var titleText = context.getString(R.string.more_with_your_service_heading)
        // Only prepaid mobile services get rows. Davinci ones get the mobile heading and the two
        // history rows. Active ones get one link row, auto_recharge_on when the plan has
        // prepaidInfo and auto_recharge_off otherwise.
        if (currentService.isPrepaidMobile()) {
            if (currentService.davinci) {
                titleText = context.getString(R.string.more_with_your_mobile_heading)
                addMoreRow(R.string.usage_history)
                addMoreRow(R.string.recharge_history)
            }
            if (currentService.isActive()) {
                val prepaidNonDAvinci = null != currentService.plan?.prepaidInfo
                addMoreRow(if (prepaidNonDAvinci) R.string.auto_recharge_on else R.string.auto_recharge_off, isLink = true)
            }
        }
        binding.moreWithTextView.text = titleText
        ViewUtils.setVisibility(binding.moreWithMobileLayout, true)
    }

    private fun addMoreRow(infoTextInt: Int, showLinkArrow: Boolean = false, isLink: Boolean = false) {

        val row = View.inflate(context, R.layout.view_service_summary_more_row, null) as TitleSubtitleWithLeftRightImageView

        // Link rows are rendered from HTML, and the click handler compares this rendered text, not
        // the raw resource.
        row.getTitleView().text = if (isLink) {
            ViewUtils.fromHtml(context.getString(infoTextInt))
        } else context.getString(infoTextInt)

        if (showLinkArrow) {
            row.setRightIcon(R.drawable.icon_open_external_24)
        }

        row.contentDescription = row.getTitleView().text

        row.setOnClickListener {
            // Titles are compared with localized strings; the history branches do nothing unless
            // the service is davinci and an account UUID is loaded.
            when (row.title) {
                context.getString(R.string.usage_history) -> {
                    if (currentService.davinci) {
                        val accountUUid = viewModel.serviceSummaryDataModel.accountUUid
                        accountUUid?.let {
                            val controller = NavHostFragment.findNavController(fragment)
                            val args = PrepaidUsageHistoryFragmentArgs(currentService.serviceId, it)
                            val bundle = Bundle()
                            bundle.putString("serviceId", args.serviceId)
                            bundle.putString("accountUuid", args.accountUuid)
                            controller.navigateWithAnim(R.id.prepaidUsageHistoryDest, bundle)
                        }
                    }
                }
                context.getString(R.string.recharge_history) -> {
                    if (currentService.davinci) {
                        viewModel.serviceSummaryDataModel.accountUUid?.run {
                            val controller = NavHostFragment.findNavController(fragment)
                            val args = RechargeHistoryFragmentArgs(currentService.serviceId, this)
                            val bundle = Bundle()
                            bundle.putString("serviceId", args.serviceId)
                            bundle.putString("accountUuid", args.accountUuid)
                            controller.navigateWithAnim(R.id.rechargeHistoryDest, bundle)
                        }
                    }
                }
            }
            val text = row.getTitleView().text.toString()
            if (isLink) {
                val account = fragment.userAccountManager.accountAndProfiles
                // A signed-in non-owner always gets insufficient_authority before the title is
                // checked; a null account skips this.
                if (account != null && !account.isAccountOwner) {
                    navigateToValidation("insufficient_authority")
                } else if (text == fragment.getString(R.string.auto_recharge_off_txt)) {
                    val rechargeExpiryDate = currentService.plan?.rechargeExpiryDate
                    if (rechargeExpiryDate != null) {
                        // 1 when the recharge expires now or within the next 24 hours
                        val expiryHours = "24".toLong()
                        val today = Calendar.getInstance().time
                        var expiringSoon: Long
                        // An expiry equal to now counts as expiring soon; a past expiry stays -1
                        // and falls through to the validity check.
                        if (rechargeExpiryDate.compareTo(today) != 0) {
                            expiringSoon = -1L
                            if (rechargeExpiryDate.after(today)) {
                                val difference = rechargeExpiryDate.time - today.time
                                val unit = TimeUnit.MILLISECONDS
                                val hours = unit.toHours(difference)
                                val minutes = unit.toMinutes(difference) - TimeUnit.HOURS.toMinutes(hours)
                                // hours is whole hours and minutes the leftover minutes. 23h59m
                                // ahead gives 23, a match; 24h00m40s gives 24 and 0, a match;
                                // 24h30m gives 24 and 30, no match.
                                if (hours == expiryHours && minutes <= 0L
                                    || 0L <= hours && expiryHours - 1L >= hours && minutes >= 0L
                                ) {
                                    expiringSoon = 1L
                                }
                            }
                        } else {
                            expiringSoon = 1L
                        }
                        if (expiringSoon == 1L) {
                            navigateToValidation("recharge_expiring_soon")
                            return@setOnClickListener
                        }
                    }
                    if (!currentService.isPrepaidRechargeValidForAR()) {
                        navigateToValidation("recharge_expired")
                    } else {
                        navigateToCaldaDor(currentService)
                    }
                } else if (text == fragment.getString(R.string.auto_recharge_on_txt)) {
                    if (!currentService.isPrepaidRechargeValidForAR()) {
                        navigateToValidation("recharge_expired")
                    } else {
                        navigateToCaldaDor(currentService)
                    }
                }
            }
        }

        binding.moreWithMobileLayout.addView(row)
    }

    /**
     * Plans with prepaidInfo go to the manage screen with a message type from two flags. Only the
     * second flag on gives DATA_PROMOTION, and neither gives an empty string. Anything else goes
     * to the offers screen.
     */
    private fun navigateToCaldaDor(service: Service) {
        val plan = service.plan
        if (plan != null && plan.prepaidInfo != null) {
            val sBDiscountOffersFlow = fragment.isFeatureEnabled("sift_recharge_discount")
            val caldaDorDiscountFlow = fragment.isFeatureEnabled("services_strategic_prepaid_data_promotion_offers")
            val discountDAVOfferMessageType = when {
                sBDiscountOffersFlow && caldaDorDiscountFlow -> "SIFT_DATA_PROMOTION"
                sBDiscountOffersFlow && !caldaDorDiscountFlow -> "SIFT_DISCOUNT"
                !sBDiscountOffersFlow && caldaDorDiscountFlow -> "DATA_PROMOTION"
                else -> ""
            }
            NavHostFragment.findNavController(fragment).navigateWithAnim(
                R.id.manageCaldaDorDest,
                ManageCaldaDorFragmentArgs(service, false, discountDAVOfferMessageType).toBundle()
            )
        } else {
            NavHostFragment.findNavController(fragment).navigateWithAnim(
                R.id.caldaDorOffersDestination,
                CaldaDorOffersFragmentArgs(service, false).toBundle()
            )
        }
    }


    /**
     * The bundle is written by hand under the messageType key; callers pass
     * insufficient_authority, recharge_expiring_soon or recharge_expired.
     */
    private fun navigateToValidation(messageType: String) {
        val controller = NavHostFragment.findNavController(fragment)
        val args = CaldaDorValidationsFragmentArgs(messageType)
        val bundle = Bundle()
        bundle.putString("messageType", args.messageType)
        controller.navigateWithAnim(
            R.id.caldaDorValidationsDest,
            bundle
        )

    }
}
