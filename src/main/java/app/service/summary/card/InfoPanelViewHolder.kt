/*
 * Shows the legacy alert's text and type in the secondary panel; when the summary has no legacy
 * alert, bind leaves the panel as it was.
 */
package app.service.summary.card

import app.base.BaseFragment
import app.ui.binding2.InformationPanelPairBinding
import app.factory.repository.dispatch.ServiceSummaryVO
import app.dashboard.holders.ViewModelHolder

class InfoPanelViewHolder(
    fragment: BaseFragment,
    val binding: InformationPanelPairBinding
) : ViewModelHolder(fragment, binding.root) {

    override fun bind(data: ServiceSummaryVO) {
        data.serviceSummaryLegacyAlertVO?.run {
            binding.secondaryPanel.showMessage(alertText, alertType)
        }
    }
}
