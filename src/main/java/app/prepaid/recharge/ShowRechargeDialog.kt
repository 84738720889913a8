/*
 * A click callback that opens PrepaidBreakdownFragment for one recharge item.
 */
package app.prepaid.recharge

import app.ui.binding2.LastUpdatedBinding
import app.ui.binding2.StrategicUsageRowBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.PrepaidActiveRecharges
import com.symetia.android.myt.services.model.PrepaidInclusions
import com.symetia.android.myt.services.model.StrategicPrepaidItems
import com.symetia.android.myt.services.util.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class ShowRechargeDialog(
        val inclusions: PrepaidInclusions,
        val binding: StrategicUsageRowBinding,
        val items: StrategicPrepaidItems,
        lastUpdateBinding: LastUpdatedBinding,
        val holder: RechargeViewHolder,
        val activeRecharges: PrepaidActiveRecharges,
        lastUpdate: String,
        needsRefresh: Boolean,
        isBoGraphBreakdown: Boolean
        ) : () -> Unit{
    override fun invoke(){
        var prepaidActiveRechargesDate = ""
        // When rechargeExpiry is null, the date stays empty, and recharge_expires is still
        // formatted with that empty string.
        activeRecharges.rechargeExpiry?.let {
            prepaidActiveRechargesDate = try {
                SimpleDateFormat(DateFormat.SERVICES_DAY_MONTH_YEAR.it,
                        Locale.ENGLISH).format(it)}
            catch (ex: ParseException) {
                ""
            } ?: ""
        }
        // isPromotionData is not passed, so the breakdown always shows the data inclusions title.
        val fragment = PrepaidBreakdownFragment.newInstance(items.displayName, activeRecharges.rechargeName, binding.root.context.getString(R.string.recharge_expires, prepaidActiveRechargesDate), inclusions)
        // The dialog is shown on the child fragment manager of the fragment held by the view
        // holder.
        fragment.show(holder.fragment.childFragmentManager, binding.root.context.resources.getString(R.string.shop_browse_dialog_tag))
    }
}
