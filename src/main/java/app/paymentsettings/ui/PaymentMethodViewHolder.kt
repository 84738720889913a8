/*
 * Row holder exposing the saved-card binding that the adapter fills on bind.
 */
package app.paymentsettings.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TitlePairBinding

class PaymentMethodViewHolder(internal val binding: TitlePairBinding) :
  RecyclerView.ViewHolder(binding.root)
