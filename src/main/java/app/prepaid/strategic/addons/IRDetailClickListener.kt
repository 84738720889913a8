/*
 * Click handler that forwards every click, whatever the view and even a null one, to requestAddon
 * on the StrategicPrepaidIRDetailFragment it holds.
 */
package app.prepaid.strategic.addons

import android.view.View
import app.ui.binding2.MessageRefreshBinding
import com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons.StrategicPrepaidIRDetailFragment
import com.symetia.android.myt.services.model.IRUsageSummary
import com.symetia.android.myt.services.model.StrategicPrepaidAlert

class IRDetailClickListener(
    item: StrategicPrepaidAlert,
    binding: MessageRefreshBinding,
    private val fragment: StrategicPrepaidIRDetailFragment,
    irSummary: IRUsageSummary
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.requestAddon()
    }
}
