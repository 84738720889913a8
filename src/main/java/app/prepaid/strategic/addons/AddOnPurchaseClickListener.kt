/*
 * Handles a tap on an available add-on row. For the "roamingIntl" add-on while roaming is not
 * allowed, it opens a critical decision dialog and leaves the tracking call to
 * TravelPassDialogListener. For every other case it picks a message by add-on id and passes it
 * straight to StrategicPrepaidAddOnsHolder.trackAddOnClick.
 */
package app.prepaid.strategic.addons

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding2.TwoDrillDownBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.StrategicPrepaidAvailableAddOns
import com.symetia.android.myt.services.util.NetworkUtil
import com.symetia.designsystem.patterns.DrillDownRow
import com.symetia.designsystem.util.Dialogs

class AddOnPurchaseClickListener(
    val row: DrillDownRow,
    val addOn: StrategicPrepaidAvailableAddOns,
    val presenter: StrategicPrepaidAddOnsHolder,
    val rowBinding: TwoDrillDownBinding
) : View.OnClickListener {
    override fun onClick(view: View?) {
        var message = ""
        // Only "roamingIntl" with roaming not allowed takes the dialog path; any other id, or
        // roaming allowed, goes to the else branch.
        if (addOn.id == "roamingIntl" &&
            !row.context.let { NetworkUtil.isRoamingAllowed(it) }
        ) {
            val context = row.context
            message =
                row.context.getString(R.string.strategic_prepaid_purchase_ir_in_australia)
            // The message goes into the dialog listener, so the click is tracked only when the
            // dialog reports its secondary action. The cast below throws if the row's context is
            // not an AppCompatActivity.
            Dialogs.createCriticalDecisionDialog(
                context.getString(R.string.purchase_international_travel_pass_alert_title),
                context.getString(R.string.purchase_international_travel_pass_alert_message),
                context.getString(R.string.continue_text),
                context.getString(android.R.string.cancel)
            ).apply {
                setListener(
                    TravelPassDialogListener(presenter, message, context)
                )
            }.show(
                context.let { (it as AppCompatActivity).supportFragmentManager },
                "purchase_ir_travel_pass_dialog"
            )
        } else {
            // Ids other than these two are tracked with an empty message.
            message = when (addOn.id) {
                "dataNat" -> {
                    rowBinding.root.context.getString(R.string.strategic_prepaid_purchase_data_pack)
                }
                "roamingIntl" -> {
                    rowBinding.root.context.getString(R.string.strategic_prepaid_purchase_ir_in_overseas)
                }
                else -> ""
            }
            StrategicPrepaidAddOnsHolder.trackAddOnClick(presenter, message)
        }
    }
}
