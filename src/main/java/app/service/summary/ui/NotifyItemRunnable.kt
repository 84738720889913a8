/*
 * When run, tells the fragment's adapter to rebind only the row at the stored position.
 */
package app.service.summary.ui

import com.symetia.android.myt.services.model.TbUsagePlanName

class NotifyItemRunnable(
    val position: Int,
    val summaryFragment: ServiceSummaryFragment2,
    it: TbUsagePlanName
) : Runnable {
    override fun run() {
        summaryFragment.adapter.notifyItemChanged(position)
    }

}
