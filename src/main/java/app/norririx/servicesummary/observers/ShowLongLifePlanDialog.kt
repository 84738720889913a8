/*
 * Callable action that opens PlanDescriptionModalFragment titled with the long-life-plan label,
 * inside the host fragment's child fragment manager.
 */
package app.norririx.servicesummary.observers

import android.os.Bundle
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.summary.service.ServiceSummaryStrategicPlanFragment

class ShowLongLifePlanDialog(private val fragment: ServiceSummaryStrategicPlanFragment) : () -> Unit {
    override fun invoke() {
        val longLifePlanLabel = fragment.getString(R.string.long_life_plan)
        val modalBaseFragment = PlanDescriptionModalFragment().apply {
            arguments = Bundle().apply {
                putString("planName", longLifePlanLabel)
            }
        }

        // Shown under the boost_dialog string as its tag, the same tag ShowPlanNameDialog uses.
        modalBaseFragment.show(fragment.childFragmentManager,
                fragment.getString(R.string.boost_dialog))
    }
}
