/*
 * Applies usage load states to a strategic prepaid service card. The card's expanded flag is set
 * after every update, and this observer never sets it back to false. So the disabling in the
 * loading branch runs only while no update has been handled yet, and later reloads keep the
 * content enabled. Both data states bind usage through the card, while summary failures hand over
 * to its fallback display.
 */
package app.dashboard.strategicprepaid

import android.view.View
import androidx.lifecycle.Observer
import app.cms.events.Resource
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage
import app.ui.click.LinkUtils
import app.image.glide.hide
class ServiceCardObserver<T>(private val fragment: StrategicPrepaidServiceCard) :
    Observer<T> where T : Resource<*> {
    override fun onChanged(t: T) {
        when (t) {
            is Resource.Loading<*> -> {
                // Only before the first result arrives
                if (!fragment.expanded) {
                    // Disables the card content and shows its progress view while the first load
                    // runs.
                    fragment.serviceView.mytCardViewBinding.apply {
                        LinkUtils.disableViews(mytContentLayout, lastUpdatedStatusView, cardErrorView, alertMessageCta)
                        cardProgress.visibility = View.VISIBLE
                        LinkUtils.disableViews(
                            fragment.strategicPrepaidServiceCardBinding.dataUsageView,
                            fragment.strategicPrepaidServiceCardBinding.daysUsageView
                        )
                    }
                }
            }
            is Resource.PlainData<*> -> {
                // Plain data turns the last-updated view's refreshing state on before binding;
                // flagged data binds without touching it.
                fragment.serviceView.mytCardViewBinding.lastUpdatedStatusView.setRefreshing(true)
                (t.value as StrategicPrepaidDataUsage).let(fragment::bindUsage)
            }
            is Resource.FlaggedData<*> -> {
                (t.value as StrategicPrepaidDataUsage).let(fragment::bindUsage)
            }
            is Resource.FailureDetail<*> -> {
                // A detail failure only stops the refreshing state and leaves the bound usage in
                // place.
                fragment.serviceView.mytCardViewBinding.lastUpdatedStatusView.setRefreshing(
                    isRefreshing = false
                )
            }
            is Resource.FailureSummary<*> -> {
                fragment.showUsageFallback(t.failure)
            }
            else -> Unit
        }
        fragment.expanded = true
    }
}
