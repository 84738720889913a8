/*
 * Opens a breakdown dialog for a prepaid promotion when its breakdown button is tapped. The click
 * builds an expiry line from the promotion's date and shows a PrepaidBreakdownFragment through the
 * owning holder's fragment.
 */
package app.service.summary.card

import android.view.View
import app.prepaid.recharge.PrepaidBreakdownFragment
import app.ui.binding2.StrategicUsageRowBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.PrepaidInclusions
import com.symetia.android.myt.services.model.StrategicPrepaidPromotionItem
import com.symetia.android.myt.services.util.DateFormat
import com.symetia.designsystem.buttons.ActionButton
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class BreakdownClickListener(
    val button: ActionButton,
    val label: String,
    val inclusions: PrepaidInclusions,
    val parent: StrategicPromotionHolder,
    binding: StrategicUsageRowBinding,
    val item: StrategicPrepaidPromotionItem
) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        // A null expiry date gives an empty string, so the expires text is still built, just
        // without a date.
        val formattedDate = item.expiryDate?.let {
            try {
                SimpleDateFormat(DateFormat.SERVICES_DAY_MONTH_YEAR.it, Locale.ENGLISH).format(it)
            } catch (e: ParseException) {
                ""
            }
        } ?: ""

        val remaining = button.context.getString(R.string.expires, formattedDate)

        val breakdown = PrepaidBreakdownFragment.newInstance(label, "", remaining, inclusions, true)

        // Showing the dialog in the holder fragment's child fragment manager ties the dialog to
        // that fragment.
        breakdown.show(
            parent.fragment.childFragmentManager,
            button.context.resources.getString(R.string.shop_browse_dialog_tag)
        )
    }
}
