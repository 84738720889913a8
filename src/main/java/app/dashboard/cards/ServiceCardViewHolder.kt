/*
 * A base RecyclerView holder for dashboard service cards, each backed by a ServiceMYTCardView.
 * When a subclass supplies layoutResId, construction inflates that layout into the card's content
 * stub, which calls back onInflated, and wires both refresh buttons to ViewModelRefreshAction.
 * bind resets the card and, for Service payloads, fills the title, the subtitle and the click
 * actions. showError and hideLoading move the card between its error and content states.
 * serviceView is only assigned when layoutResId is non-null, so the methods that touch it without
 * a guard need a subclass that supplies a layout.
 */
package app.dashboard.cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.ui.click.LinkUtils
import app.image.glide.hide
import app.image.glide.show
import app.util.StringUtils
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.views.InlinePanelRefreshView
import com.symetia.android.myt.views.ServiceMYTCardView
import unnamed.ServiceActionFunction
import unnamed.ViewModelRefreshAction

open class ServiceCardViewHolder(itemView: View, val baseFragment: BaseFragment) :
    RecyclerView.ViewHolder(itemView) {

    lateinit var serviceView: ServiceMYTCardView

    init {
        // layoutResId is an open getter read from the superclass init, so an override must not
        // depend on subclass fields, because the subclass constructor has not run yet at this
        // point.
        layoutResId?.let { layoutId ->
            serviceView = itemView as ServiceMYTCardView
            serviceView.mytCardViewBinding.run {
                mytContentLayout.layoutResource = layoutId
                mytContentLayout.setOnInflateListener(InflateListener(this@ServiceCardViewHolder, layoutId))
                // ViewStub.inflate calls the inflate listener synchronously, so onInflated runs
                // before this init block finishes.
                mytContentLayout.inflate()
                // The two refresh handlers differ only in their first argument, 0 here and 1
                // below.
                serviceView.onErrorRefreshClickListener = { ViewModelRefreshAction(0, layoutId, this@ServiceCardViewHolder).invoke() }
                serviceView.onLastUpdateRefreshClickListener = { ViewModelRefreshAction(1, layoutId, this@ServiceCardViewHolder).invoke() }
            }
        }
    }

    fun getString2(resId: Int): String {
        return itemView.context.resources.getString(resId)
    }

    open fun onInflated(inflated: View) {}

    var expanded: Boolean = false

    open val layoutResId: Int?
        get() = null

    open fun onDetached() {}

    open fun onUnbind() {}

    open fun bind(item: DashboardCard, position: Int) {
        // Guards holders built without a layout, where serviceView was never assigned and reading
        // it would throw.
        if (::serviceView.isInitialized) {
            serviceView.mytCardViewBinding.run {
                tvRoamingText?.hide()
                LinkUtils.disableViews(serviceId, planNameTextView)
                serviceView.hideContentViews()
            }
        }
        (item.data as? Service)?.let { service ->
            if (::serviceView.isInitialized) {
                // MSISDN and MSISDN TDI services wrap the formatted id in a string resource, while
                // other services show the formatted id alone.
                val serviceId = if (service.isMsisdnService || service.isMsisdnTdiService) {
                    itemView.context.getString(R.string.service_id_format_msisdn, StringUtils.formatServiceId(service.serviceId, service.type))
                } else {
                    StringUtils.formatServiceId(service.serviceId, service.type)
                }
                serviceView.subTitle = serviceId
                serviceView.title = service.name
                serviceView.onCardClickListener = { ServiceActionFunction(0, this, service).invoke() }
                serviceView.onButtonClickListener = { ServiceActionFunction(1, this, service).invoke() }
            }
        }
    }

    fun showError(exception: Failure?, showContactCustomerCare: Boolean) {
        // A retryable failure returns early, so nothing is tracked and no error state is shown; a
        // null exception falls through and is treated as a server error.
        exception?.let {
            if (it.retryable) {
                return
            }
        }
        val errorMessage = if (exception is Failure.NetworkConnection) {
            getString2(R.string.no_internet_error_message)
        } else {
            getString2(R.string.usage_service_error_message)
        }
        // Exactly one of errorLabel and error is non-null, chosen by showContactCustomerCare.
        baseFragment.analyticsTracker.trackError(
            screenName = getString2(R.string.balance_title),
            componentName = getString2(R.string.something_went_wrong),
            errorLabel = if (showContactCustomerCare) errorMessage else null,
            error = if (showContactCustomerCare) null else exception
        )
        if (exception is Failure.NetworkConnection) {
            serviceView.showErrorState(InlinePanelRefreshView.ErrorType.NETWORK)
        } else {
            serviceView.showErrorState(InlinePanelRefreshView.ErrorType.SERVER)
        }
    }

    open fun onServiceSelected(service: Service) {}

    open fun onServiceBound(service: Service) {}

    /**
     * Needs serviceView to be initialized, so it works only for holders that supplied layoutResId.
     */
    fun hideLoading() {
        serviceView.mytCardViewBinding.run {
            LinkUtils.disableViews(cardProgress, cardErrorView)
            mytContentLayout.show()
        }
    }
}
