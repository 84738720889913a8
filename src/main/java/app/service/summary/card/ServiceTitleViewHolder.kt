/*
 * Fills the service title row with the service name, a fixed mobile contact icon and the formatted
 * service id.
 */
package app.service.summary.card

import app.base.BaseFragment
import app.dashboard.holders.ViewModelHolder
import app.factory.repository.dispatch.ServiceSummaryVO
import app.ui.binding2.CtaImageDualBinding
import app.util.StringUtils
import com.dalvevan.mobile.norririx.R

class ServiceTitleViewHolder(
    fragment: BaseFragment,
    private val binding: CtaImageDualBinding,
) : ViewModelHolder(fragment, binding.root) {
    override fun bind(summary: ServiceSummaryVO) {
        with(binding.secondaryItem) {
            title = service.name
            imageIcon = context.getDrawable(R.drawable.ic_contact_by_mobile)
            // MSISDN and MSISDN TDI services have their formatted id wrapped in the msisdn format
            // string. Every other service shows the formatted id on its own.
            val formatServiceId = if (service.isMsisdnService || service.isMsisdnTdiService)
                fragment.getString(
                    R.string.service_id_format_msisdn,
                    StringUtils.formatServiceId(service.serviceId, service.type)
                ) else StringUtils.formatServiceId(service.serviceId, service.type)
            subTitle = formatServiceId
        }
    }
}
