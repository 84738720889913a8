/*
 * Binds the travelling-overseas card's title, subtitle and click behaviour, and reports a
 * screen-loaded event each time the card is bound.
 */
package app.service.summary.card

import app.base.BaseFragment
import app.dashboard.holders.ViewModelHolder
import app.factory.repository.dispatch.ServiceSummaryVO
import app.image.glide.ViewUtils
import app.ui.binding2.TwoBasicCardBinding
import com.dalvevan.mobile.norririx.R

class TravellingOverseasViewHolder(
    fragment: BaseFragment,
    private val binding: TwoBasicCardBinding,
) : ViewModelHolder(fragment, binding.root) {

    override fun bind(summary: ServiceSummaryVO) {
        binding.secondCard.apply {
            title = context.getString(R.string.travelling_overseas)
            // Services with a ROAMING_DAYPASS add-on get the general overseas body, and all others
            // get the strategic service body.
            subTitle = (if (service.getAddOn("ROAMING_DAYPASS") != null) {
                context.resources.getString(
                        R.string.travelling_overseas_body,
                    ) ?: context.resources.getString(
                        R.string.strategic_service_travelling_overseas_body,
                    )
            } else {
                context.resources.getString(
                    R.string.strategic_service_travelling_overseas_body,
                )
            }
            )
            // A new handler is created on each click, so the add-on check it makes reflects the
            // service at click time, not at bind time.
            setOnClickListener { OverseasCardClickHandler(this, this@TravellingOverseasViewHolder)() }
        }
        // Runs on every bind, so a rebind logs another screen-loaded event.
        fragment.analyticsTracker.trackScreenLoaded(
            componentName = "Prepaid summary",
            screenName = "Travelling overseas panel"
        )
        ViewUtils.show(binding.secondCard)
    }

}
