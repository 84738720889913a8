package app.paymentsettings.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SavedPaymentCardBinding

/**
 * The binding is internal so the adapter can reach savedCardView directly.
 */
class PaymentMethodViewHolder(internal val binding: SavedPaymentCardBinding) :
  RecyclerView.ViewHolder(binding.root)
