/*
 * Displays a list of add-on view objects and picks a holder layout from each item's type.
 * Available add-ons get a holder with the event bus and the selectable flag. Applied add-ons get
 * one inflated from InlinePanelLoadingBinding with the event bus only. Every other type gets an
 * empty frame. items is a public var, and assigning it does not by itself notify RecyclerView.
 */
package app.prepaid.strategic.addons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FrameRootBinding
import app.ui.binding2.InlinePanelLoadingBinding
import app.ui.binding2.InlinePanelBinding
import com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons.StrategicPrepaidItemType
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus

class StrategicAddOnsAdapter(
    var items: List<StrategicPrepaidAddOnsVO>,
    private val eventBus: SimpleLiveDataEventBus,
    private val isSelectable: Boolean
) : RecyclerView.Adapter<AddOnViewHolder>() {

    /**
     * The enum ordinal serves as the view type. For example, an APPLIED_ADDONS item returns that
     * constant's ordinal, which the when in onCreateViewHolder matches back to its holder.
     */
    override fun getItemViewType(position: Int) = items[position].itemType.ordinal

    override fun onBindViewHolder(holder: AddOnViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Types other than the two add-on kinds fall through to IrAddOnViewHolder, whose bind does
     * nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnViewHolder = when (viewType) {
            StrategicPrepaidItemType.AVAILABLE_ADDONS.ordinal -> StrategicPrepaidAddOnsHolder(
                InlinePanelBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                eventBus,isSelectable
            )
            StrategicPrepaidItemType.APPLIED_ADDONS.ordinal -> StrategicPrepaidAddOnsViewHolder(
                InlinePanelLoadingBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                eventBus
            )
            else -> {
                IrAddOnViewHolder(
                    FrameRootBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
        }
