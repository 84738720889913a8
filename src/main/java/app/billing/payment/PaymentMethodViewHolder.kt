package app.billing.payment

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TitleImageRootBinding

/**
 * The binding is internal so the adapter can reach secondaryView directly.
 */
class PaymentMethodViewHolder(internal val binding: TitleImageRootBinding) :
    RecyclerView.ViewHolder(binding.root)
