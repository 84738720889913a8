/*
 * Fills the card's title and info text from fixed string resources; the summary data passed to
 * bind is never read, so every bind shows the same text.
 */
package app.service.summary.card

import app.base.BaseFragment
import app.ui.binding2.ConstraintLayoutTextPairBinding
import app.factory.repository.dispatch.ServiceSummaryVO
import app.dashboard.holders.ViewModelHolder
import com.dalvevan.mobile.norririx.R

class MsisdnViewHolder(
    fragment: BaseFragment,
    private val binding: ConstraintLayoutTextPairBinding
) : ViewModelHolder(fragment, binding.root) {
    override fun bind(data: ServiceSummaryVO) {
        binding.msisdnTitleTextView.text = context.getString(R.string.do_more_with_your_prepaid)
        binding.msisdnInfoTextView.text = context.getString(R.string.prepaid_msisdn_info)
    }
}
