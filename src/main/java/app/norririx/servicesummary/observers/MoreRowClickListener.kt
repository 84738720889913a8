/*
 * Handles taps on a more row by mapping the row's displayed title to a URL key and passing both to
 * PrepaidSummaryViewHolder.openPlanLink.
 */
package app.norririx.servicesummary.observers

import android.view.View
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView

class MoreRowClickListener(private val holder: PrepaidSummaryViewHolder,
                           private val titleView: TitleSubtitleWithLeftRightImageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.context.let { context ->
            val urlKey: String =
                    when (titleView.title) {
                        context.getString(R.string.download_plan_details) -> {
                            "services_prepaid_plan_details_url"
                        }
                        context.getString(R.string.setup_low_credit_alert) -> {
                            "services_prepaid_recharge_settings_url"
                        }
                        else -> return
                    }

            // The row title also serves as the screen name for tracking.
            PrepaidSummaryViewHolder.openPlanLink(holder, urlKey, titleView.title)
        }
    }
}
