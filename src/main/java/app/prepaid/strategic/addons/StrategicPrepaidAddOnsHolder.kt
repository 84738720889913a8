/*
 * Binds a view holder's available add-ons panel to one value object and shows one of four states:
 * loader, error view, suspended message or a list of add-on rows. The when tests loading first,
 * then error, then service status, so a loading flag wins over an error flag, and both win over a
 * suspended service. In the list state the panel is rebuilt from scratch: add-ons are filtered by
 * id, and each one gets an inflated drill-down row with a purchase click listener. A companion
 * function posts add-on click analytics onto the holder's event bus.
 */
package app.prepaid.strategic.addons

import android.view.LayoutInflater
import app.image.glide.ViewUtils
import app.ui.binding2.InlinePanelBinding
import app.ui.binding2.ViewStrategicPrepaidAddonRowItemBinding
import app.ui.click.LinkUtils
import app.ui.components.DrillDownData
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.services.model.PrepaidOmnitureData
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import com.symetia.android.myt.services.model.StrategicPrepaidAvailableAddOns
import com.symetia.android.myt.views.InlinePanelRefreshView
import com.symetia.designsystem.patterns.DrillDownRow
import com.symetia.designsystem.util.DividerType

/**
 * isSelectable is passed to the base holder and also decides whether international roaming add-ons
 * are listed.
 */
class StrategicPrepaidAddOnsHolder(
    val binding: InlinePanelBinding,
    eventSelectionBus: SimpleLiveDataEventBus,
    isSelectable: Boolean
) : AddOnViewHolder(binding, eventSelectionBus, isSelectable) {

    override fun bind(strategicPrepaidAddOnsVO: StrategicPrepaidAddOnsVO) {
        when {
            strategicPrepaidAddOnsVO.showLoader -> {
                // Each branch hides the other three panel views, so only one state is visible.
                LinkUtils.disableViews(binding.availableAddOnLayout, binding.availableAddOnsErrorView, binding.availableAddOnsSuspendedMessage)
                ViewUtils.show(binding.availableAddOnsLoader)
            }
            strategicPrepaidAddOnsVO.showError -> {
                LinkUtils.disableViews(binding.availableAddOnLayout, binding.availableAddOnsLoader, binding.availableAddOnsSuspendedMessage)
                binding.availableAddOnsErrorView.apply {
                    // Network errors get the network error type; any other error gets the server
                    // type.
                    if (strategicPrepaidAddOnsVO.isNetworkError) this.setErrorType(InlinePanelRefreshView.ErrorType.NETWORK)
                    else this.setErrorType(InlinePanelRefreshView.ErrorType.SERVER)
                    ViewUtils.show(this)
                    setLoading(false)
                    // The refresh action gets this error view, so a tap can be tied back to this panel.
                    onRefreshClick = ErrorRefreshAction(this, this@StrategicPrepaidAddOnsHolder)
                }
                // The error divider is shown only for MSISDN services.
                ViewUtils.setVisibility(
                    binding.errorDividerView,
                    strategicPrepaidAddOnsVO.service.isMsisdnService
                )
            }
            // && binds tighter than ||, so this reads: suspended, or inactive, or (recharge not
            // valid and a TRAVEL_PASS add-on present). An active, unsuspended service with an
            // invalid recharge but no TRAVEL_PASS falls through to the list branch.
            strategicPrepaidAddOnsVO.service.isSuspended() || !strategicPrepaidAddOnsVO.service.isActive() ||
                    !strategicPrepaidAddOnsVO.service.isPrepaidRechargeValid() && strategicPrepaidAddOnsVO.service.getAddOn("TRAVEL_PASS") != null -> {
                LinkUtils.disableViews(binding.availableAddOnsLoader, binding.availableAddOnsErrorView, binding.availableAddOnLayout)
                ViewUtils.setVisibility(
                    binding.dividerView,
                    strategicPrepaidAddOnsVO.service.isMsisdnService
                )
                ViewUtils.show(binding.availableAddOnsSuspendedMessage)
            }
            else -> {
                LinkUtils.disableViews(binding.availableAddOnsErrorView, binding.availableAddOnsLoader, binding.availableAddOnsSuspendedMessage)
                LinkUtils.enableViews(binding.availableAddOnLayout)
                // Rows from an earlier bind are removed, so rebinding does not duplicate them.
                binding.availableAddOnLayout.removeAllViews()
                val itemArray = arrayListOf<StrategicPrepaidAvailableAddOns>()
                // Only the ids "dataNat" and "roamingIntl" are kept, in input order. Any other id
                // is dropped, so the icon's else branch below is not reached.
                strategicPrepaidAddOnsVO.strategicPrepaidAvailableAddOns.forEach { addOn ->
                    when (addOn.id) {
                        "dataNat" -> itemArray.add(addOn)
                        // International roaming add-ons are only listed when the holder is selectable
                        "roamingIntl" -> if (isSelectable) itemArray.add(addOn)
                    }
                }

                itemArray.forEach {
                    val position = itemArray.indexOf(it)
                    val itemCount = itemArray.size
                    // The row is inflated with no parent and is attached later by addView. Its
                    // root is cast to DrillDownRow and used as both the root and the content of
                    // the binding.
                    val itemLayout = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.view_strategic_prepaid_addon_row_item, null, false)
                        .run {
                            ViewStrategicPrepaidAddonRowItemBinding(
                                root = this as DrillDownRow,
                                content = this
                            )
                        }
                    // The last row (position == itemCount - 1) gets an edge-to-edge divider and
                    // the others an inset one. With two rows, row 0 is inset and row 1 is
                    // edge-to-edge.
                    itemLayout.content.setHeroDrillDown(
                        DrillDownData(
                            titleText = it.name,
                            descriptionText = it.description,
                            leftIconResId = when (it.id) {
                                "dataNat" -> R.drawable.ic_data_pack
                                "roamingIntl" -> R.drawable.ic_ir
                                else -> 0
                            },
                            isDynamicPadding = true,
                            drillDownDividerType = if (position == itemCount - 1) DividerType.EdgeToEdge.ordinal else DividerType.Inset.ordinal
                        )
                    )
                    itemLayout.root.apply {
                        // The click listener gets the row and its binding along with the add-on.
                        setOnClickListener(
                            AddOnPurchaseClickListener(
                                this,
                                it,
                                this@StrategicPrepaidAddOnsHolder,
                                itemLayout
                            )
                        )
                    }
                    binding.availableAddOnLayout.addView(itemLayout.root)
                }
                // If filtering left no rows, the suspended message text is set through
                // setTextOrHide. One such case is a roamingIntl add-on alone on a non-selectable
                // holder.
                if (binding.availableAddOnLayout.childCount < 1) {
                    ViewUtils.setTextOrHide(
                        binding.availableAddOnsSuspendedMessage,
                        binding.root.context.getString(R.string.strategic_add_suspended_message)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Posts a purchase-addon click event carrying the screen name and add-on name by setting
         * the bus's live data value. If the holder has no event bus, nothing is posted.
         */
        fun trackAddOnClick(viewHolder: StrategicPrepaidAddOnsHolder, addOnName: String) {
            val omnitureData = PrepaidOmnitureData("Pre-Paid summary - Extras", addOnName)
            viewHolder.eventBus?.eventLiveData?.value =
                Event(EventType.STRATEGIC_PREPAID_PURCHASE_ADDON_CLICK, omnitureData)
        }
    }
}
