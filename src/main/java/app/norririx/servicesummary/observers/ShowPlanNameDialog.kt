/*
 * Callable action that opens PlanDescriptionModalFragment titled with the service's plan name.
 */
package app.norririx.servicesummary.observers

import android.os.Bundle
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.summary.service.ServiceSummaryStrategicPlanFragment
import com.symetia.android.myt.services.model.Service

class ShowPlanNameDialog(private val service: Service,
                         private val fragment: ServiceSummaryStrategicPlanFragment)
    : () -> Unit {
    override fun invoke() {
        // A null plan or name puts null into the bundle, which the modal shows as an empty title.
        val planName = service.plan?.name
        val modalBaseFragment = PlanDescriptionModalFragment().apply {
            arguments = Bundle().apply {
                putString("planName", planName)
            }
        }

        // Shown under the boost_dialog tag in the given fragment's child fragment manager.
        modalBaseFragment.show(fragment.childFragmentManager,
                fragment.getString(R.string.boost_dialog))
    }
}
