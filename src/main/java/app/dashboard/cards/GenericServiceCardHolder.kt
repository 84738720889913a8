/*
 * Binds a generic service card through the shared ServiceCardViewHolder logic and reports the
 * prepaid service card layout as its layout. After the base bind, and only when the card's data is
 * a Service whose status is SUSPENDED, it hides the card's error and progress views and shows the
 * no-information panel with the suspended-service message and no click listener.
 */
package app.dashboard.cards

import app.base.BaseFragment
import app.image.glide.ViewUtils
import app.image.glide.show
import app.ui.binding2.TwoServiceCardBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.Service

class GenericServiceCardHolder(
    binding: TwoServiceCardBinding,
    baseFragment: BaseFragment
) : ServiceCardViewHolder(binding.root, baseFragment) {

    override val layoutResId: Int?
        get() = R.layout.prepaid_service_card_layout

    override fun bind(dashboardCardVO: DashboardCard, position: Int) {
        // Base binding runs before the suspended check, so the notice is applied last.
        super.bind(dashboardCardVO, position)

        val service = dashboardCardVO.data
        // Only data that is a Service is checked; any other card data skips the suspended notice.
        if (service is Service) {
            showSuspendedMessage(service)
        }
    }

    /**
     * Overridden with no body, so this holder does nothing on this callback.
     */
    override fun onServiceBound(service: Service) {
    }

    // Replaces the error and progress views with the suspended notice
    private fun showSuspendedMessage(service: Service) {
        // Exact, case-sensitive match; a null or any other status leaves the card as the base bind
        // left it.
        if ("SUSPENDED" == service.status) {
            val cardViewBinding = serviceView.mytCardViewBinding
            ViewUtils.hide(cardViewBinding.cardErrorView, cardViewBinding.cardProgress)
            val noInformationPanelView = cardViewBinding.noInformationPanelView
            noInformationPanelView.setInformation(
                text = noInformationPanelView.resources.getString(R.string.suspended_service_message),
                clickListener = null,
            )
            noInformationPanelView.show()
        }
    }
}
