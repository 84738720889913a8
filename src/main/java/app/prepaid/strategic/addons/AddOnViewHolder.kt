/*
 * Base holder for add-on rows: each subclass renders one StrategicPrepaidAddOnsVO in bind and may
 * use the shared event bus and selectable flag.
 */
package app.prepaid.strategic.addons

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus

abstract class AddOnViewHolder(
    binding: ViewBinding,
    val eventBus: SimpleLiveDataEventBus? = null,
    val isSelectable: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(vo: StrategicPrepaidAddOnsVO)
}
