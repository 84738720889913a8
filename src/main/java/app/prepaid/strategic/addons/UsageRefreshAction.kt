/*
 * A no-argument callback that reloads usage for the service held by
 * StrategicPrepaidIRDetailFragment through its strategicPrepaidUsageServiceViewModel, tagging the
 * request with the StrategicPrepaidIRUsage source.
 */
package app.prepaid.strategic.addons

import com.symetia.android.myt.services.model.IRUsageSummary
import app.ui.binding2.MessageRefreshBinding
import com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons.StrategicPrepaidIRDetailFragment
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage

class UsageRefreshAction(
    val list: List<IRUsageSummary>,
    binding: MessageRefreshBinding,
    private val fragment: StrategicPrepaidIRDetailFragment,
    item: StrategicPrepaidDataUsage
) : Function0<Unit> {
    /**
     * The service is read when the action is invoked, not when it is built, so a service set later
     * is still used.
     */
    override fun invoke() {
        // Does nothing when the fragment has no service; otherwise reloads usage with
        // forceFetch set to true.
        fragment.service?.let { service ->
            fragment.strategicPrepaidUsageServiceViewModel.loadServiceUsage(
                service,
                forceFetch = true,
                source = "StrategicPrepaidIRUsage"
            )
        }
    }
}
