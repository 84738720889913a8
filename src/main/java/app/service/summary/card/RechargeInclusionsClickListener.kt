/*
 * Opens the prepaid breakdown dialog for one usage row, passing the zone name, the recharge name,
 * a formatted expiry line and the row's inclusions.
 */
package app.service.summary.card

import android.view.View
import app.prepaid.recharge.PrepaidBreakdownFragment
import app.ui.binding2.StrategicUsageRowBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.PrepaidInclusions
import com.symetia.android.myt.services.model.PrepaidUsageSummary
import com.symetia.android.myt.services.model.StrategicPrepaidItems
import com.symetia.android.myt.services.util.DateFormat
import com.symetia.designsystem.buttons.ActionButton
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class RechargeInclusionsClickListener(
    private val button: ActionButton,
    private val zoneName: String,
    private val inclusions: PrepaidInclusions,
    binding: StrategicUsageRowBinding,
    usageItem: StrategicPrepaidItems,
    private val holder: PrepaidUsageViewHolder,
    private val summary: PrepaidUsageSummary,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The dialog is shown in the holder fragment's child fragment manager, under a tag read
        // from resources.
        PrepaidBreakdownFragment.Factory.newInstance(
            zoneName,
            summary.rechargeName,
            button.context.getString(
                R.string.recharge_expires,
                summary.rechargeExpiry?.let { expiry ->
                    try {
                        // Locale.ENGLISH keeps any month or day names in the pattern in English
                        // whatever the device locale is. A null expiry puts an empty string into
                        // the expires text.
                        SimpleDateFormat(
                            DateFormat.SERVICES_DAY_MONTH_YEAR.it, Locale.ENGLISH
                        ).format(expiry)
                    } catch (e: ParseException) {
                        ""
                    }
                } ?: ""
            ), inclusions
        ).show(
            holder.fragment.childFragmentManager,
            button.context.resources.getString(R.string.shop_browse_dialog_tag)
        )
    }
}
