package app.prepaid.strategic.addons

import app.ui.binding2.FrameRootBinding

/**
 * Holder for any view type the adapter does not map to an add-on layout; it shows a blank row.
 */
class IrAddOnViewHolder(
    binding: FrameRootBinding
) : AddOnViewHolder(binding) {
    override fun bind(vo: StrategicPrepaidAddOnsVO) {
        // Empty item, nothing to bind.
    }
}
