/*
 * Turns a usage-data resource into fragment state: data is stored as the prepaid usage, a failure
 * clears usage and records the failure, and both cases then redraw the summary items and request
 * offers.
 */
package app.norririx.servicesummary.observers

import androidx.lifecycle.Observer
import app.cms.events.Resource
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage

class DataUsageObserver<T>(private val fragment: ServiceSummaryStrategicPrepaidFragment,
screenName: String,
): Observer<T> {
    override fun onChanged(t: T) {
        when (val resource = t as Resource<*>?) {
            is Resource.Data<*> -> {
                fragment.usageData = resource.value as StrategicPrepaidDataUsage?
                fragment.refreshSummaryItems()
                fragment.loadCaldaDorOffers()
            }
            is Resource.FailureSummary<*> -> {
                fragment.usageData = null
                fragment.failure = resource.failure
                fragment.refreshSummaryItems()
                fragment.loadCaldaDorOffers()
            }

            else -> {}
        }
        // This runs after every emission, including null and states other than data or failure, so
        // the pull-to-refresh spinner always clears.
        fragment.summaryBinding.refreshLayout.hideProgress()
    }
}
