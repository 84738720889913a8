/*
 * Takes prepaid usage data, stores its caldaDorValue as the fragment's offerAmountPrefix and then
 * rebinds the service details. Failure summaries and other resources leave the fragment unchanged.
 */
package app.caldador

import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.ManageCaldaDorFragment
import androidx.lifecycle.Observer
import app.cms.events.Resource
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage

class UsageObserver<T>(private val fragment: ManageCaldaDorFragment) : Observer<Resource<T>> {

    override fun onChanged(resource: Resource<T>) {
        when (resource) {
            is Resource.Data<*> -> {
                val usage = resource.value as StrategicPrepaidDataUsage
                // The value is set before bindServiceDetails, so any read of it during binding
                // gets the new value.
                fragment.offerAmountPrefix = usage.prepaidUsageBalance.caldaDorValue
                fragment.bindServiceDetails()
            }
            is Resource.FailureSummary<*> -> {
                "Failed".format()
            }
            else -> Unit
        }
    }
}
