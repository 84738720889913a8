/*
 * Binds the MSISDN services dashboard card, picking its title and message text by how many MSISDN
 * user names the account manager holds.
 */
package app.dashboard.msisdn

import app.base.BaseFragment
import app.dashboard.cards.DashboardCard
import app.dashboard.cards.ServiceCardViewHolder
import app.ui.binding2.ConstraintLayoutDetailBinding
import com.dalvevan.mobile.norririx.R

class MsisdnServicesViewHolder(
    private val binding: ConstraintLayoutDetailBinding,
    baseFragment: BaseFragment
) :
    ServiceCardViewHolder(binding.root, baseFragment) {

    override fun bind(dashboardCardVO: DashboardCard, position: Int) {
        super.bind(dashboardCardVO, position)
        // A null msisdnDetails or name list counts as zero; for example, two names give 2 and
        // select the "with user" texts below.
        val dataCount = baseFragment.userAccountManager.msisdnDetails?.getMsisdnUserNames()?.size ?: 0
        // The default texts are set on every bind, so a recycled holder with a count of zero drops
        // any "with user" texts left from an earlier bind.
        binding.msisdnServiceSigninTitle.text = baseFragment.resources.getString(R.string.msisdn_services_header_for_usage_loaded)
        binding.msisdnServiceMsgText.text = baseFragment.resources.getString(R.string.msisdn_services_body_for_usage_loaded)

        if (dataCount >= 1) {
            binding.msisdnServiceSigninTitle.text = baseFragment.resources.getString(R.string.msisdn_services_header_for_usage_loaded_with_user)
            binding.msisdnServiceMsgText.text = baseFragment.resources.getString(R.string.msisdn_service_description)
        }
    }
}
