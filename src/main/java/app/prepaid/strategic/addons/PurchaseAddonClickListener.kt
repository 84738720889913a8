/*
 * A click listener for the purchase add-on call to action: it packs a fixed screen name and the
 * CTA's current label into PrepaidOmnitureData and posts it as a purchase-click event.
 */
package app.prepaid.strategic.addons

import android.view.View
import app.ui.binding2.UsageSummaryBinding
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.services.model.PrepaidOmnitureData
import com.symetia.android.myt.services.model.StrategicPrepaidAlert
import com.symetia.android.myt.services.model.StrategicPrepaidItems
import com.symetia.android.myt.views.InformationLabelWithCtaView

class PurchaseAddonClickListener(
    private val ctaLabelView: InformationLabelWithCtaView,
    alert: StrategicPrepaidAlert?,
    private val viewModel: StrategicPrepaidAddOnsViewHolder,
    usageSummaryBinding: UsageSummaryBinding,
    items: StrategicPrepaidItems?
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The label is read at click time, not at construction, so it reflects whatever the CTA
        // shows when tapped.
        val data =
            PrepaidOmnitureData(
                "Pre-Paid summary - Extras",
                ctaLabelView.getCtaLabel()
            )
        viewModel.eventBus?.eventLiveData?.postValue(
            Event(
                EventType.STRATEGIC_PREPAID_PURCHASE_ADDON_CLICK,
                data
            )
        )
    }
}
